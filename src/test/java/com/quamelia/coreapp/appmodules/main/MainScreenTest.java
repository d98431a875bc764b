/*
 * Tests MainActivity as a returning user opens it from the launcher. It covers bottom-bar
 * switching and Back, drawer and toolbar launches, sharing a picture of the screen after a storage
 * permission, the chain of snackbars after a sync, the change-user dialog, a console sync that
 * loses its connection, and a refused location permission. setUp calls returningUser and keeps the
 * application component for direct access to the repositories and the sync notifiers. Tests read
 * launched screens through nextScreen, which removes each started intent from the activity's
 * record, so each intent can be read only once.
 */
package com.quamelia.coreapp.appmodules.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.advanceUntil;
import static com.quamelia.coreapp.ScreenTestSupport.allowLocation;
import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.pairConsole;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.ScreenTestSupport.showsText;
import static com.quamelia.coreapp.ScreenTestSupport.snackbarText;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as a returning user opens it from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private AppComponent appComponent;

    @Before
    public void setUp() throws Exception {
        returningUser();
        appComponent = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    @Test
    public void theSectionsSwitchFromTheBottomBarAndBackReturnsHome() throws Exception {
        MainActivity activity = openMainFromLauncher().get();
        BottomNavigationView bottomBar = activity.findViewById(R.id.navigation);
        TextView title = activity.findViewById(R.id.toolbar_title);

        bottomBar.findViewById(R.id.nav_goals).performClick();
        idle(500);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GOALS"));
        assertEquals(activity.getString(R.string.navigation_goal_title), title.getText().toString());
        // The bottom bar swaps icons to show the selection: Goals at item 1 has its selected icon,
        // and Home at item 0 has its plain one.
        assertEquals(R.drawable.ic_goals_selected, shadowOf(bottomBar.getMenu().getItem(1).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_home, shadowOf(bottomBar.getMenu().getItem(0).getIcon()).getCreatedFromResId());

        bottomBar.findViewById(R.id.nav_journal).performClick();
        idle(500);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("JOURNAL"));
        assertEquals(activity.getString(R.string.navigation_journal_title), title.getText().toString());

        // Back from Journal returns to Home, not to the Goals section opened before it, and Home's
        // toolbar image and bottom-bar item are restored.
        activity.onBackPressed();
        idle(500);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HOME"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_image_view).getVisibility());
        assertTrue(bottomBar.getMenu().getItem(0).isChecked());

        // Awards with no award open: back goes Home too
        bottomBar.findViewById(R.id.nav_awards).performClick();
        idle(500);
        assertEquals(activity.getString(R.string.navigation_awards_title), title.getText().toString());
        activity.onBackPressed();
        idle(500);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HOME"));

        // A Home pop-up closes first, then back leaves the app
        activity.findViewById(R.id.show_pop_up_icon).performClick();
        idle(1000);
        assertTrue(activity.findViewById(R.id.pop_up_container).isShown());
        activity.onBackPressed();
        idle(1000);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDrawerAndTheToolbarOpenTheirScreens() throws Exception {
        MainActivity activity = openMainFromLauncher().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity).getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_bluetooth);
        Intent equipment = nextScreen(activity);
        assertEquals(SettingsDetailActivity.class.getName(), equipment.getComponent().getClassName());
        // The Bluetooth toolbar action opens the settings detail screen with section id 1.
        assertEquals(1, equipment.getIntExtra("SETTINGS_SECTION_ID", 0));

        // The awards-types toolbar item is clicked only after the Awards section is showing.
        activity.findViewById(R.id.nav_awards).performClick();
        idle(500);
        shadowOf(activity).clickMenuItem(R.id.action_awards_types);
        assertEquals(AwardTypesActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void shareAsksForStorageThenSendsAPictureOfTheScreenToThePickedApp() throws Exception {
        // Registers one app that accepts ACTION_SEND of image/png, so the app picker has a single
        // entry at position 0.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        mail.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        mail.activityInfo.applicationInfo.packageName = "org.example.mail";
        mail.nonLocalizedLabel = "Mail";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), mail);
        MainActivity activity = openMainFromLauncher().get();

        shadowOf(activity).clickMenuItem(R.id.action_share);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Request code 2 must match the one Main uses for the share permission, otherwise granting
        // would not continue the share.
        activity.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(100);

        // Choosing the registered app must start its Compose activity with the share text, the
        // subject and a stream for the screen picture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent shared = nextScreen(activity);
        assertEquals("org.example.mail.Compose", shared.getComponent().getClassName());
        assertEquals(activity.getString(R.string.share_message), shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.share_subject), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void afterASyncTheSnackbarsCarryTheGoalsTellTheAwardsAndTheFirmware() throws Exception {
        // Both preference flags are set before Main opens, so the goals and firmware snackbars
        // have something to report.
        preferences().edit().putBoolean("GOALS_STATUS", true).putBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", true).commit();
        User user = appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification());
        // Two goals from last week. After the sync, the current week is expected to hold two goals
        // too, carried over from these.
        lastWeeksGoal(user, GoalTypeEnum.CALORIES_PER_WORKOUT.type(), 450);
        lastWeeksGoal(user, GoalTypeEnum.WORKOUTS_PER_WEEK.type(), 3);
        MainActivity activity = openMainFromLauncher().get();
        String wonAwards = activity.getString(R.string.sync_won_awards_message);
        String firmware = activity.getString(R.string.settings_activity_firmware_update_available);
        List<String> shown = new ArrayList<>();

        // while the console syncs, the snackbars follow each other as each one times out
        appComponent.getStartSyncObservable().notifySyncStarted();
        waitForSnackbar(activity, firmware, shown);
        appComponent.getSyncSuccessfulBroadcastObservable().notifySyncSuccessful(R.string.sync_completed_message, R.string.sync_won_awards_message);
        waitForSnackbar(activity, wonAwards, shown);
        // The won-awards snackbar's action must open the Awards section, which is checked once the
        // looper has idled.
        activity.findViewById(R.id.snackbar_action).performClick();
        // Removing firmware lets the next wait record it again as a newly seen text.
        shown.remove(firmware);
        waitForSnackbar(activity, firmware, shown);
        assertEquals(activity.getString(R.string.connection_sync_in_progress), shown.get(0));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.goals_fragment_snack_bar_action_msj)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.sync_completed_message)));
        // this week's goals carry last week's values, and the awards action opened Awards
        assertEquals(2, appComponent.getGoalRepository().query(new GoalsFromWeekSpecification(new DateTime(), user)).size());
        idle(1000);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AWARDS"));

        // The action of the firmware snackbar that is showing again must open Settings.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    private static void waitForSnackbar(Activity activity, String text, List<String> shown) throws Exception {
        // Polls up to 100 times at 100 ms, about 10 s in all. Each text seen for the first time is
        // appended, so shown keeps the order in which snackbars first appeared. The final
        // assertion prints that list when it fails.
        for (int i = 0; i < 100 && !text.equals(snackbarText(activity)); i++) {
            idle(100);
            if (snackbarText(activity) != null && !shown.contains(snackbarText(activity))) {
                shown.add(snackbarText(activity));
            }
        }
        assertEquals(shown.toString(), text, snackbarText(activity));
    }

    private void lastWeeksGoal(User user, int type, int value) {
        DateTime lastWeek = new DateTime().minusWeeks(1);
        Goal goal = new Goal();
        GoalType goalType = new GoalType();
        goalType.setType(type);
        goal.setType(goalType);
        goal.setUser(user);
        goal.setValue(value);
        // Start and end dates come from the injected week-start setting, so the goal covers
        // exactly last week under that setting.
        goal.setInitialDay(appComponent.getInitialDay());
        goal.setStartDate(DateUtil.getFirstDayOfWeek(lastWeek, appComponent.getInitialDay().getType()));
        goal.setEndDate(DateUtil.getLastDayOfWeek(lastWeek, appComponent.getInitialDay().getType()));
        appComponent.getGoalRepository().add(goal);
    }

    @Test
    public void theChangeUserDialogMakesTheChosenUserCurrentAndHomeFollows() throws Exception {
        // SYNC_IN_PROGRESS starts true so the first tap of the user button is refused.
        // USER_MODE_SELECTED 2 lets a second user be chosen.
        preferences().edit().putInt("USER_MODE_SELECTED", 2).putBoolean("SYNC_IN_PROGRESS", true).commit();
        MainActivity activity = openMainFromLauncher().get();
        String mostCalories = "405";
        // "405" is text the test expects on Home for the first user and not after the switch.
        waitFor(() -> showsText(activity.findViewById(R.id.content), mostCalories));

        shadowOf(activity).clickMenuItem(R.id.action_user_number);
        assertEquals(activity.getString(R.string.home_change_user_not_allowed_during_sync), ShadowToast.getTextOfLatestToast());

        preferences().edit().putBoolean("SYNC_IN_PROGRESS", false).commit();
        shadowOf(activity).clickMenuItem(R.id.action_user_number);
        idle(100);
        // The change-user dialog is found by an empty tag. Its continue button stays disabled
        // until a user card is chosen.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertFalse(dialog.getView().findViewById(R.id.card_view_button_continue).isEnabled());
        dialog.getView().findViewById(R.id.card_view_button_user_two).performClick();
        idle(10);
        dialog.getView().findViewById(R.id.card_view_button_continue).performClick();
        idle(100);

        // The switch must make user 2 current in the repository and in the USER_INDEX preference.
        assertEquals(2, appComponent.getUserRepository().queryForFirst(new CurrentUserSpecification()).getIndex());
        assertEquals(2, preferences().getInt("USER_INDEX", 1));
        // the sync of the new user starts by asking for Bluetooth; when it ends Home shows that user's records
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", nextScreen(activity).getAction());
        appComponent.getSyncSuccessfulBroadcastObservable().notifySyncSuccessful(R.string.sync_completed_message, -1);
        waitFor(() -> !showsText(activity.findViewById(R.id.content), mostCalories));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void aPairedConsoleSyncsOnStartAndALostConnectionIsReported() throws Exception {
        // A console with two workouts from the last two hours is installed and paired, set to drop
        // its connection after 2, with location allowed so the sync can start.
        ConsoleStandIn console = new ConsoleStandIn(true, "00:11:22:33:44:55")
                .addWorkout(1, 20, 2, new DateTime().minusHours(2), 1800, 300, 10)
                .addWorkout(1, 21, 2, new DateTime().minusHours(1), 1800, 300, 10);
        console.install();
        pairConsole(console.getAddress());
        console.dropConnectionAfter(2);
        allowLocation();

        MainActivity activity = openMainFromLauncher().get();
        // the start asks for Bluetooth, then syncs the paired console
        shadowOf(activity).receiveResult(nextScreen(activity), Activity.RESULT_OK, null);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SyncProcessService.class, sync).create().startCommand(0, 1);
        // The lost connection must be reported by snackbar and leave the sync flags as not in
        // progress and in error.
        advanceUntil(() -> activity.getString(R.string.sync_connection_lost_message).equals(snackbarText(activity)));
        assertFalse(preferences().getBoolean("SYNC_IN_PROGRESS", true));
        assertTrue(preferences().getBoolean("IS_SYNC_IN_ERROR_STATE", false));
    }

    @Test
    public void aDeniedLocationPermissionStopsTheSyncAndLeadsToTheAppsSettings() throws Exception {
        // The GPS provider is enabled, so the only thing that can stop this sync is the refused
        // permission.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        preferences().edit().putInt("USER_MODE_SELECTED", 2).commit();
        MainActivity activity = openMainFromLauncher().get();
        // a new user starts a sync of the console
        shadowOf(activity).clickMenuItem(R.id.action_user_number);
        idle(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(R.id.card_view_button_user_two).performClick();
        idle(10);
        dialog.getView().findViewById(R.id.card_view_button_continue).performClick();
        idle(100);

        // Bluetooth on, then the location permission is asked for and refused
        shadowOf(activity).receiveResult(nextScreen(activity), Activity.RESULT_OK, null);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Request code 3 is the one the test expects for the location request. Both requested
        // permissions are refused, so no sync service may start.
        activity.onRequestPermissionsResult(3, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        android.support.v7.app.AlertDialog denied = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(showsText(denied.getWindow().getDecorView(), activity.getString(R.string.location_permission_required_denied)));
        // The positive button of the refusal dialog must open the system details screen for this
        // app's package.
        denied.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent settings = nextScreen(activity);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    private static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gets the next
        // screen, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
