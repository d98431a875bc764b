package com.quamelia.coreapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipViewModel;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.syncservices.ble.ConsoleConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the screens: a returning user with the skip screen's demo workouts, the app
 * started from its launcher as a user starts it, and what the screen then shows.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** User 1 with the demo workouts of the skip screen, as after pairing. */
    public static User returningUser() throws Exception {
        start();
        CoreApplication application = (CoreApplication) RuntimeEnvironment.getApplication();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        application.getApplicationComponent().getUserRepository().add(user);
        preferences().edit().putInt("USER_INDEX", 1).putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).commit();
        android.arch.lifecycle.LiveData<Boolean> added =
                new SkipViewModel(application).loadAndEvaluateWorkoutData(preferences(), user);
        waitFor(() -> added.getValue() != null);
        return user;
    }

    /** Pairs with the console at this address as the wizard does: reads it and keeps it. */
    public static void pairConsole(String address) {
        final DeviceInfo[] read = new DeviceInfo[1];
        new ConsoleConnection(RuntimeEnvironment.getApplication()).readConsole(address, new ConsoleConnection.Listener() {
            @Override
            public void onConsoleRead(DeviceInfo deviceInfo) {
                read[0] = deviceInfo;
            }

            @Override
            public void onWorkoutsRead(DeviceInfo deviceInfo, List<Workout> workouts) {
            }

            @Override
            public void onError(int error) {
                throw new AssertionError("pairing failed: " + error);
            }
        });
        shadowOf(getMainLooper()).idle();
        org.junit.Assert.assertNotNull(read[0]);
        new SyncProcessInteractor(((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .getDeviceInfoRepository()).saveConsoleData(read[0]);
    }

    /** Location on and its permission granted, as the checks before a scan or a sync ask. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Starts the launcher and then the screen it opens, the way the system does. */
    public static ActivityController<MainActivity> openMainFromLauncher() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(500);
        layOut(main.get());
        return main;
    }

    /** Measures and lays the screen out at a phone's size, so lists bind their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper's clock forward, so delayed work and animations happen. */
    public static void idle(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper's clock forward in small steps, leaving background work time to answer,
     * until the condition holds; fails after 20 s.
     */
    public static void advanceUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** The text on the snackbar shown now, or null. */
    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Whether a visible text view in the tree shows this text. */
    public static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
