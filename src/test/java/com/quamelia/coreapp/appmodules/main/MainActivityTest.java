package com.quamelia.coreapp.appmodules.main;

import android.content.Intent;
import android.os.Looper;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.domain.dto.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theMainScreenOpensOnHome() throws Exception {
        start();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserRepository().add(user);
        preferences().edit().putInt("USER_INDEX", 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HOME"));
        assertNotNull(activity.findViewById(R.id.calories_chart));
    }

    @Test
    public void theLauncherOpensThePairingWizardOnAFirstRunAndHomeAfterwards() throws Exception {
        start();
        LauncherActivity firstRun = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionWizardActivity.class.getName(), shadowOf(firstRun).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getUserRepository().add(user);
        LauncherActivity returning = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(returning).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("SKIP_ACTION", false));
    }
}
