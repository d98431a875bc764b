/*
 * Tests the settings presenters directly against the real application component and its
 * repositories, with no activities involved. Each test starts from setUp, which calls start(),
 * stores one active user with index 1 and writes that index and a paired-console value into the
 * shared preferences. Views are replaced by small recorders: boolean flags, lists of strings, or a
 * reflection proxy that logs each called method name. Assertions then read those records along
 * with preferences and repository counts. Several tests turn SYNC_IN_PROGRESS on to check that
 * clearing data or changing user mode is refused while it is set.
 */
package com.quamelia.coreapp.appmodules.settings;

import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.Looper;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipViewModel;
import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.DisconnectMyFitnessPalContract;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.appmodules.settings.usermode.UserModeContract;
import com.quamelia.coreapp.appmodules.settings.usermode.presenter.UserModePresenter;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.WeekStartDayContract;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.GetAllAwardTypesSpecification;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPresentersTest {

    /**
     * Set again in setUp for every test: application is the context handed to each presenter, and
     * app supplies the repositories and observables from that same application.
     */
    private CoreApplication application;
    private AppComponent app;
    /**
     * The one user stored in setUp; the workout and award counts below are queried for this user.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        // Called first, before the application component or any repository is used.
        start();
        application = (CoreApplication) RuntimeEnvironment.getApplication();
        app = application.getApplicationComponent();
        user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        app.getUserRepository().add(user);
        // USER_INDEX is given the same index 1 as the stored user; commit() writes synchronously,
        // so the values are readable as soon as it returns.
        preferences().edit().putInt("USER_INDEX", 1).putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).commit();
    }

    /** Which radio buttons the week start day screen shows checked and enabled. */
    private static class WeekStartDayScreen implements WeekStartDayContract.View {
        /**
         * All flags start false, and each callback sets or clears exactly one of them, so a flag
         * holds the result of the last call in its pair, not a history.
         */
        boolean automatic;
        boolean radiosEnabled;
        boolean sunday;
        boolean monday;

        /**
         * Background colour is not checked, so this call is ignored.
         */
        public void changeScreenBackground(int colorRes) {
        }

        public void enableAutomaticSettingWeekStartDay() {
            automatic = true;
        }

        public void disableAutomaticSettingWeekStartDay() {
            automatic = false;
        }

        public void disableWeekStartDayRadioButtons() {
            radiosEnabled = false;
        }

        public void enableWeekStartDayRadioButtons() {
            radiosEnabled = true;
        }

        public void checkSundayRadioButton() {
            sunday = true;
        }

        public void checkMondayRadiosButton() {
            monday = true;
        }

        public void unCheckSundayRadioButton() {
            sunday = false;
        }

        public void unCheckMondayRadioButton() {
            monday = false;
        }
    }

    @Test
    public void aChosenWeekStartDayIsKeptAndTheAppFollowsIt() {
        WeekStartDayPresenter presenter = new WeekStartDayPresenter(application, app.getInitialDayRepository());
        WeekStartDayScreen screen = new WeekStartDayScreen();
        presenter.setWeekStartDayView(screen);
        // With no stored choice, loading is expected to select automatic mode with both day radios
        // disabled.
        presenter.loadWeekStartDayValues();
        assertTrue(screen.automatic);
        assertFalse(screen.radiosEnabled);

        // Turning automatic mode off is expected to enable the radios before a day is picked.
        presenter.changeWeekStartDayAutomaticSetting(false);
        assertTrue(screen.radiosEnabled);
        presenter.selectSundayAsInitialDay();
        assertTrue(screen.sunday);
        assertFalse(screen.monday);
        // The choice is checked in two places: the preference read through DateUtil and the
        // InitialDay held by the component.
        assertEquals(Constants.INITIAL_DAY_SUNDAY, DateUtil.getCurrentInitialDay(preferences()));
        assertEquals(Constants.INITIAL_DAY_SUNDAY, app.getInitialDay().getType());

        // The flags persist from the Sunday step, so this also checks that Sunday gets unchecked.
        presenter.selectMondayAsInitialDay();
        assertEquals(Constants.INITIAL_DAY_MONDAY, app.getInitialDay().getType());
        assertTrue(screen.monday);
        assertFalse(screen.sunday);
    }

    @Test
    public void clearingWorkoutDataKeepsTheReferenceDataAndNotDuringASync() throws Exception {
        // Seeds workout data for the user; the result comes back as LiveData, so the loop below
        // polls it.
        LiveData<Boolean> added = new SkipViewModel(application).loadAndEvaluateWorkoutData(preferences(), user);
        // Waits at most 10 seconds, sleeping 10 ms and draining the main looper each round so
        // posted LiveData updates arrive. If time runs out, the count assertion fails rather than
        // hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (added.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Read before clearing because the award count below is queried with this same initial
        // day.
        int initialDay = app.getInitialDay().getType();
        assertTrue(app.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(user)) > 0);
        ClearWorkoutDataPresenter presenter = new ClearWorkoutDataPresenter(application);

        // While a sync is flagged, clearing must return false and leave the workouts in place.
        preferences().edit().putBoolean("SYNC_IN_PROGRESS", true).commit();
        assertFalse(presenter.clearWorkoutData());
        assertTrue(app.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(user)) > 0);

        preferences().edit().putBoolean("SYNC_IN_PROGRESS", false).commit();
        // Once the flag is off, clearing returns true and removes workouts and awards, while the
        // 13 award types and the one user remain.
        assertTrue(presenter.clearWorkoutData());
        assertEquals(0, app.getWorkoutRepository().getCount(new FindAllDescendingWorkoutsSpecification(user)));
        assertEquals(0, app.getAwardRespository().getCount(new AllAwardsSpecification(user, initialDay)));
        assertEquals(13, app.getAwardTypeRepository().query(new GetAllAwardTypesSpecification()).size());
        assertEquals(1, app.getUserRepository().getCount());
    }

    @Test
    public void connectedEquipmentShowsTheConsoleFollowsItsSyncAndForgetsIt() {
        // Stores one console so the presenter has a device to show; its product model is what the
        // recorder logs.
        DeviceInfo console = new DeviceInfo();
        console.setProductModel("LX5 console");
        console.setLastSyncStatusDate(new org.joda.time.DateTime());
        app.getDeviceInfoRepository().add(console);
        ConnectedEquipmentPresenter presenter = new ConnectedEquipmentPresenter(application,
                app.getSyncErrorBroadcastObservable(), app.getSyncSuccessfulBroadcastObservable(), app.getStartSyncObservable());
        // Each view callback is logged as a string, so the whole sequence can be compared in one
        // assertion.
        final List<String> shown = new ArrayList<>();
        presenter.setView(new ConnectedEquipmentPresenter.ConnectedEquipmentView() {
            public void showConsole(DeviceInfo deviceInfo) {
                shown.add(deviceInfo.getProductModel());
            }

            public void showNoConsole() {
                shown.add("none");
            }

            public void showSyncInProgress() {
                shown.add("syncing");
            }

            public void showSyncFinished(boolean successful) {
                shown.add(successful ? "synced" : "failed");
            }
        });

        // After onResume, the start and error notifications are expected to reach the view as
        // syncing and then failed, following the console itself.
        presenter.onResume();
        app.getStartSyncObservable().notifySyncStarted();
        app.getSyncErrorBroadcastObservable().notifySyncError(0);
        // Drains the main looper so callbacks posted to it are delivered before the list is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("LX5 console", "syncing", "failed"), shown);

        // Forgetting is expected to end with showNoConsole and delete the stored device, so the
        // first-device query returns null.
        presenter.forgetDevice();
        assertEquals("none", shown.get(shown.size() - 1));
        assertEquals(null, app.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()));
        presenter.onPause();
    }

    @Test
    public void disconnectingMyFitnessPalForgetsItsTokens() {
        // Marks the service as connected, with a token and user id, so the disconnect has
        // something to remove.
        preferences().edit().putBoolean("MY_FITNESS_PAL_CONNECTED", true).putString("MY_FITNESS_PAL_TOKEN", "token")
                .putString("MY_FITNESS_USER_ID", "someone").commit();
        MyFitnessPalDisconnectPresenter presenter = new MyFitnessPalDisconnectPresenter(application);
        final List<String> closed = new ArrayList<>();
        presenter.setDisconnectMfpView(new DisconnectMyFitnessPalContract.View() {
            public void changeScreenBackground(int color) {
            }

            public void showAreYouSureWantToDisconnectDialog() {
            }

            public void closeSmartphoneView() {
                closed.add("phone");
            }

            public void closeTabletView() {
                closed.add("tablet");
            }
        });

        presenter.disconnectFromMfp();

        // The default true means this passes only if the key is stored as false, not merely
        // removed.
        assertFalse(preferences().getBoolean("MY_FITNESS_PAL_CONNECTED", true));
        assertEquals(null, preferences().getString("MY_FITNESS_PAL_TOKEN", null));
        assertEquals(null, preferences().getString("MY_FITNESS_USER_ID", null));
        // Only the smartphone close is expected under the test's default configuration.
        assertEquals(Arrays.asList("phone"), closed);
    }

    @Test
    public void theUserModeSwitchesBetweenSingleAndMultipleUsersButNotDuringASync() {
        final List<String> shown = new ArrayList<>();
        // A dynamic proxy implements the whole view interface: it logs each call by method name
        // and returns null, so no method needs writing out.
        UserModeContract.View screen = (UserModeContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserModeContract.View.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        shown.add(method.getName());
                        return null;
                    }
                });
        UserModePresenter presenter = new UserModePresenter(application,
                new ChangeAppUserInteractor(app.getUserRepository(), app.getDeviceInfoRepository(), preferences()));
        presenter.setUserModeView(screen);
        // Starts in single-user mode with single default user 1. The test expects the mode value
        // to be 2 after switching to multiple users and 1 after switching back.
        preferences().edit().putInt("SINGLE_DEFAULT_USER", 1).putInt("USER_MODE_SELECTED", 1).putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).commit();

        presenter.changeToMultiuserMode();
        assertEquals(2, preferences().getInt("USER_MODE_SELECTED", 1));
        // shown.toString() is the failure message, listing every view call logged so far.
        assertTrue(shown.toString(), shown.contains("showMultiple4UserDescriptionDialog"));

        preferences().edit().putBoolean("SYNC_IN_PROGRESS", true).commit();
        // With a sync flagged, switching back must leave the mode at 2 and show the not-allowed
        // dialog.
        presenter.changeToSingleUserMode();
        assertEquals(2, preferences().getInt("USER_MODE_SELECTED", 1));
        assertTrue(shown.contains("showChangeNotAllowedWhileSyncInProgressDialog"));

        preferences().edit().putBoolean("SYNC_IN_PROGRESS", false).commit();
        presenter.changeToSingleUserMode();
        // Each default is the opposite of the expected value, so a missing key fails. USER_INDEX
        // is expected to be the single default user 1.
        assertEquals(1, preferences().getInt("USER_MODE_SELECTED", 2));
        assertEquals(1, preferences().getInt("USER_INDEX", -1));
    }

    @Test
    public void theEmailRowWritesToSupportWithTheConsoleDetails() {
        DeviceInfo console = new DeviceInfo();
        console.setProductModel("LX5 console");
        console.setLastSyncStatusDate(new org.joda.time.DateTime());
        app.getDeviceInfoRepository().add(console);
        // sendHelpEmail starts a chooser, and the SENDTO intent it wraps is read from
        // EXTRA_INTENT.
        new SettingsPresenter(application, app.getStartSyncObservable(), app.getSyncErrorBroadcastObservable(),
                app.getSyncSuccessfulBroadcastObservable()).sendHelpEmail();

        Intent chooser = shadowOf(application).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The console's product model is expected in the email body; the body itself is the
        // failure message.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT), email.getStringExtra(Intent.EXTRA_TEXT).contains("LX5 console"));
    }
}
