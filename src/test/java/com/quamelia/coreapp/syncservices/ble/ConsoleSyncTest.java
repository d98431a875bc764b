/*
 * Drives full console syncs through SyncProcessService under Robolectric and checks what they
 * store. setUp starts the test database and hooks the app's success and error observables, each
 * keeping the latest message resource id in a counter. sync picks the user through the USER_INDEX
 * preference, starts the service by hand and spins the main looper until either counter becomes
 * nonzero or 10 s pass. One test checks stored workouts, week totals, awards, device info and
 * preferences, and then a second, incremental sync; the other checks that a busy console refuses
 * the sync.
 */
package com.quamelia.coreapp.syncservices.ble;

import android.content.Intent;
import android.os.Looper;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.pairConsole;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsoleSyncTest {

    /**
     * A fixed evening start, so the workouts and the week query below fall in the same known week.
     */
    private static final DateTime MONDAY = new DateTime(2019, 3, 4, 18, 0);

    private AppComponent appComponent;
    /**
     * Zero means no message yet: Android resource ids are never zero, and the wait loop in sync
     * relies on that.
     */
    private final AtomicInteger successMessage = new AtomicInteger();
    private final AtomicInteger errorMessage = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        start();
        appComponent = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Only the message present when update is called is kept, so a later broadcast overwrites
        // an earlier one.
        appComponent.getSyncSuccessfulBroadcastObservable().addUpdatable(new Updatable() {
            @Override
            public void update() {
                successMessage.set(appComponent.getSyncSuccessfulBroadcastObservable().getMessage());
            }
        });
        appComponent.getSyncErrorBroadcastObservable().addUpdatable(new Updatable() {
            @Override
            public void update() {
                errorMessage.set(appComponent.getSyncErrorBroadcastObservable().getMessage());
            }
        });
    }

    /**
     * Returns on the first success or error, or silently after 10 s; a timeout then shows up only
     * as failing assertions.
     */
    private void sync(int userNumber) throws InterruptedException {
        // Committed synchronously before the service starts, so the service reads the chosen user.
        preferences().edit().putInt("USER_INDEX", userNumber).commit();
        Robolectric.buildService(SyncProcessService.class, new Intent()).create().startCommand(0, 1);
        long deadline = System.currentTimeMillis() + 10000;
        while (successMessage.get() == 0 && errorMessage.get() == 0 && System.currentTimeMillis() < deadline) {
            // Each round advances 50 ms of looper time and sleeps 5 ms of real time, so work on
            // background threads can go on between idles.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void syncsTheUsersWorkoutsWithTheirWeeksAndAwards() throws Exception {
        // Worked example: user 2 has workouts of 300 and 150 calories on Monday and Tuesday, and
        // user 1 has one of 80, which must not count for user 2.
        ConsoleStandIn console = new ConsoleStandIn(true, "00:11:22:33:44:55")
                .addWorkout(2, 1, 2, MONDAY, 1800, 300, 10)
                .addWorkout(2, 2, 6, MONDAY.plusDays(1), 960, 150, 12)
                .addWorkout(1, 1, 3, MONDAY, 600, 80, 8);
        console.install();
        pairConsole(console.getAddress());

        sync(2);

        assertEquals(R.string.sync_completed_message, successMessage.get());
        assertFalse(preferences().getBoolean("SYNC_IN_PROGRESS", true));
        User user = appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification());
        assertEquals(2, user.getIndex());
        // Descending order puts the latest workout first: Tuesday, 150 calories.
        List<Workout> workouts = appComponent.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification(user));
        assertEquals(2, workouts.size());
        assertEquals(150, workouts.get(0).getCalories());
        assertEquals(MONDAY.plusDays(1), workouts.get(0).getDate());
        preferences().edit().putInt("USER_INDEX", 2).commit();
        // 300 + 150 = 450; user 1's 80 is left out.
        assertEquals(450, appComponent.getWeekRepository().queryForFirst(
                new WeekByDateAndInitialDayTypeSpecification(MONDAY, 2)).getTotalCalories());
        assertNotNull(appComponent.getAwardRespository().queryForFirst(
                new MostRecentAwardByTypeSpecification(user, AwardTypeEnum.FIRST_WORKOUT.getType(), 2)));
        assertEquals(R.string.sync_won_awards_message, appComponent.getSyncSuccessfulBroadcastObservable().getWonAwardsMessage());
        DeviceInfo stored = appComponent.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
        assertEquals("H55_R4", stored.getMcuFirmware());
        // The device info and the two console preferences are written from what the console
        // reported during the sync.
        assertEquals(3, preferences().getInt("CURRENT_CONSOLE_PAIRED_KEY", -1));
        assertTrue(preferences().getBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", false));

        // the next sync reads only what is new
        console.addWorkout(2, 3, 2, MONDAY.plusDays(2), 1200, 200, 11);
        // Without this reset, the 13-valued id from the first sync would end the wait loop at
        // once; errorMessage is still zero here.
        successMessage.set(0);
        sync(2);
        // 2 stored earlier + 1 new = 3.
        assertEquals(3, appComponent.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(user)));
    }

    @Test
    public void aBusyConsoleRefusesTheSync() throws Exception {
        ConsoleStandIn console = new ConsoleStandIn(true, "00:11:22:33:44:77");
        console.install();
        pairConsole(console.getAddress());
        // Busy is set only after pairing, so pairing goes through and only the sync meets the
        // refusal.
        console.setBusy(true);

        sync(1);

        // The wait in sync ended on this error, so successMessage is still zero.
        assertEquals(R.string.sync_console_busy_message, errorMessage.get());
    }
}
