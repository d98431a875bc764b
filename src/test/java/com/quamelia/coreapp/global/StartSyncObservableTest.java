/*
 * Checks that the sync-start observable from the application component delivers notifySyncStarted
 * to an added Updatable, and stops delivering once that Updatable is removed.
 */
package com.quamelia.coreapp.global;

import android.os.Looper;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.app.CoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartSyncObservableTest {

    @Test
    public void aSyncStartReachesTheRegisteredUpdatablesOnly() {
        StartSyncObservable observable = ((CoreApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().getStartSyncObservable();
        final AtomicInteger updates = new AtomicInteger();
        // Each update adds one to the shared counter, so the asserts can tell how many
        // notifications arrived.
        Updatable updatable = new Updatable() {
            @Override
            public void update() {
                updates.incrementAndGet();
            }
        };
        observable.addUpdatable(updatable);

        observable.notifySyncStarted();
        // Idling the main looper runs any update the notification posted there; the count is read
        // only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.get());

        observable.removeUpdatable(updatable);
        observable.notifySyncStarted();
        shadowOf(Looper.getMainLooper()).idle();
        // The count must still be 1, because the notification sent after removal must not reach
        // the Updatable.
        assertEquals(1, updates.get());
    }
}
