/*
 * Drives the first run through the real activities from the launcher. Each step clicks a view,
 * answers with RESULT_OK the activity that click started, and then builds the activity that the
 * previous one started. Background work is waited on by advancing the main looper until a next
 * activity is started. The tests cover pairing one console and syncing the picked user's workouts
 * into Home, picking one of two consoles, the help topics when no console is found, and skipping
 * with demo data.
 */
package com.quamelia.coreapp.appmodules.connection;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.advanceUntil;
import static com.quamelia.coreapp.ScreenTestSupport.allowLocation;
import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.showsText;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first run, from the launcher: pairing with the console, or skipping it. */
@RunWith(RobolectricTestRunner.class)
public class PairingScreenTest {

    private AppComponent appComponent;

    @Before
    public void setUp() throws Exception {
        // Before each test the database is started and location is allowed, because the checks
        // before a scan ask for location to be on and for its permission.
        start();
        appComponent = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        allowLocation();
    }

    /**
     * Takes the intent the activity started last, asserts that it targets the expected class, and
     * then creates, starts and resumes that activity with the intent. getNextStartedActivity
     * removes the intent from the queue, so each intent is followed once.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Builds the launcher on a fresh install and idles 100 ms so it can start its next screen,
     * which must be the connection wizard.
     */
    private static ConnectionWizardActivity firstRun() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle(100);
        return next(launcher, ConnectionWizardActivity.class);
    }

    @Test
    public void theFirstRunPairsTheConsoleAndSyncsThePickedUsersWorkoutsIntoHome() throws Exception {
        // the second record's date is a year ahead: the console's clock was wrong
        DateTime best = new DateTime().minusDays(1).withHourOfDay(18);
        // The console at 00:11:22:33:44:55 holds three records, and best is yesterday at 18:00.
        // The third record's 430 is the figure Home shows with best's date below.
        new ConsoleStandIn(true, "00:11:22:33:44:55")
                .addWorkout(2, 1, 2, best.minusDays(1), 1500, 260, 9)
                .addWorkout(2, 2, 6, new DateTime().plusYears(1), 960, 150, 8)
                .addWorkout(2, 3, 2, best, 1800, 430, 10)
                .install();
        ConnectionWizardActivity wizard = firstRun();

        wizard.findViewById(R.id.connection_card).performClick();
        // receiveResult hands RESULT_OK for the activity the card started to the wizard's
        // onActivityResult. advanceUntil only peeks, so next() still finds the intent.
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK, null);
        advanceUntil(() -> shadowOf(wizard).peekNextStartedActivity() != null);
        UserSelectActivity users = next(wizard, UserSelectActivity.class);

        // Option two picks the second user, and confirming starts the sync service. Robolectric
        // does not run a started service by itself, so the service is built and run by hand.
        users.findViewById(R.id.option_two).performClick();
        users.findViewById(R.id.confirm_layout).performClick();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SyncProcessService.class, sync).create().startCommand(0, 1);
        advanceUntil(() -> shadowOf(users).peekNextStartedActivity() != null);
        // After the sync the current user is index 2, and all three records are stored, including
        // the one dated a year ahead.
        User user = appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification());
        assertEquals(2, user.getIndex());
        assertEquals(3, appComponent.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification(user)).size());

        MainActivity main = next(users, MainActivity.class);
        // the best record holds its award, shown on Home's awards card
        waitFor(() -> showsText(main.findViewById(R.id.content), "430 calories · " + best.toString(DateTimeFormat.mediumDate())));
        // the next start goes straight to the main screen, which syncs the paired console
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle(100);
        // getBooleanExtra defaults to true, so a missing SKIP_ACTION extra fails the check just as
        // a true one does.
        Intent returning = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), returning.getComponent().getClassName());
        assertEquals(false, returning.getBooleanExtra("SKIP_ACTION", true));
    }

    @Test
    public void withSeveralConsolesNearbyThePickedOneIsPaired() throws Exception {
        // Two consoles at different addresses make the wizard open the machine list instead of the
        // user list.
        new ConsoleStandIn(true, "00:11:22:33:44:55").install();
        new ConsoleStandIn(false, "00:11:22:33:44:66").install();
        ConnectionWizardActivity wizard = firstRun();
        wizard.findViewById(R.id.connection_card).performClick();
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK, null);
        advanceUntil(() -> shadowOf(wizard).peekNextStartedActivity() != null);
        SelectMachineActivity consoles = next(wizard, SelectMachineActivity.class);
        android.widget.ListView list = consoles.findViewById(R.id.consoles_list);
        assertEquals(2, list.getAdapter().getCount());

        // The second row is picked, and the stored device info must carry an identifier that
        // appears in that row's text, which shows that the pick was the one paired.
        shadowOf(list).performItemClick(1);
        advanceUntil(() -> shadowOf(consoles).peekNextStartedActivity() != null);
        next(consoles, UserSelectActivity.class);
        String paired = appComponent.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()).getUniqueIdentifier();
        assertTrue(paired, list.getAdapter().getItem(1).toString().contains(paired));
    }

    @Test
    public void whenNoConsoleIsFoundHelpShowsTheTopics() throws Exception {
        android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is on and its scan and connect permissions are granted, but no ConsoleStandIn
        // is installed in this test, so the scan finds nothing.
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ConnectionWizardActivity wizard = firstRun();
        wizard.findViewById(R.id.connection_card).performClick();
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The help card is waited on until it is both clickable and fully opaque, which is the
        // state it reaches after the empty scan.
        advanceUntil(() -> wizard.findViewById(R.id.connection_help_card).isClickable()
                && wizard.findViewById(R.id.connection_help_card).getAlpha() == 1f);

        wizard.findViewById(R.id.connection_help_card).performClick();
        HelpActivity help = next(wizard, HelpActivity.class);
        idle(100);
        // isShown requires the layout and all its parents to be visible, so the can't-connect
        // topic must be open and not merely present.
        assertTrue(help.findViewById(R.id.cant_connect_m7_layout).isShown());
    }

    @Test
    public void skippingThePairingWithDemoDataOpensHomeWithTheDemoWorkouts() throws Exception {
        ConnectionWizardActivity wizard = firstRun();
        wizard.findViewById(R.id.cwa_skip_text_view).performClick();
        SkipWizardActivity skip = next(wizard, SkipWizardActivity.class);
        skip.findViewById(R.id.add_demo_data_card_button).performClick();
        // The demo data card loads and evaluates the demo workouts in the background, so Home is
        // built only after the skip screen has started it.
        advanceUntil(() -> shadowOf(skip).peekNextStartedActivity() != null);
        MainActivity main = next(skip, MainActivity.class);
        // the demo's biggest workout is the calories record
        waitFor(() -> showsText(main.findViewById(R.id.content), "405"));
    }
}
