/*
 * Checks that the application, once the test database is started, offers the seeded award types
 * and the app-wide dependency graph: the user repository stores a user and finds it by index, and
 * each sync observable is one shared instance.
 */
package com.quamelia.coreapp.app;

import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.users.specifications.UserByIndexSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CoreApplicationTest {

    @Test
    public void startsWithTheSeedDataAndTheAppWideGraph() throws Exception {
        CoreApplication application = (CoreApplication) RuntimeEnvironment.getApplication();

        // The database is started before any repository is read, so the 13 award types counted
        // below are its seed data.
        start();

        AppComponent appComponent = application.getApplicationComponent();
        assertEquals(13, appComponent.getAwardTypeRepository().query(new GetAllAwardTypesSpecification()).size());
        // the week starts on Sunday in the test's locale, en-US
        assertEquals(1, appComponent.getInitialDay().getType());
        User user = new User();
        user.setIndex(4);
        appComponent.getUserRepository().add(user);
        // queryForFirst by index 4 reads back the user just added, so add writes to the same store
        // the specification queries.
        assertEquals(4, appComponent.getUserRepository().queryForFirst(new UserByIndexSpecification(4)).getIndex());
        // the screens and the sync must share one of each observable
        assertSame(appComponent.getStartSyncObservable(), appComponent.getStartSyncObservable());
        assertSame(appComponent.getSyncSuccessfulBroadcastObservable(), appComponent.getSyncSuccessfulBroadcastObservable());
    }
}
