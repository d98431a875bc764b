/*
 * Tests the settings screens the way a user reaches them: from the main screen's drawer into
 * SettingsActivity, or into SettingsDetailActivity for a given section id. setUp takes a returning
 * user and sets a single default user preference. The helpers open settings, tap a row and return
 * the activity intent it started, or open a section directly by id. Each helper idles 100 ms
 * afterwards so posted work settles. The tests cover the section id each row sends, the version
 * and email rows, clearing workouts through a confirmation dialog, the paired console and its sync
 * button, and the user mode switch under tablet qualifiers.
 */
package com.quamelia.coreapp.appmodules.settings.settings;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.view.FirmwareUpdateActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.connect.ConnectUnderArmourActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.pairConsole;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private User user;
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        // returningUser() supplies the user whose workouts the clearing test counts afterwards.
        user = returningUser();
        app = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        preferences().edit().putInt("SINGLE_DEFAULT_USER", 1).commit();
    }

    /**
     * Opens main from the launcher and fires the drawer's settings item. It then builds
     * SettingsActivity from the intent main started, because Robolectric records that intent
     * without launching the activity.
     */
    private static SettingsActivity openSettings() throws Exception {
        MainActivity main = openMainFromLauncher().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(100);
        return settings;
    }

    /**
     * Returns the next started activity intent, or null if the tap started none, so callers fail
     * on null when a row launches nothing.
     */
    private static Intent tap(SettingsActivity settings, int row) throws Exception {
        settings.findViewById(row).performClick();
        idle(100);
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Builds the detail activity directly with SETTINGS_SECTION_ID, without going through the
     * settings list.
     */
    private static SettingsDetailActivity openSection(int section) throws Exception {
        SettingsDetailActivity detail = Robolectric.buildActivity(SettingsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsDetailActivity.class)
                        .putExtra("SETTINGS_SECTION_ID", section)).setup().get();
        idle(100);
        return detail;
    }

    @Test
    public void eachRowOpensItsSectionAndTheVersionIsShown() throws Exception {
        preferences().edit().putBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", true).commit();
        SettingsActivity settings = openSettings();
        String version = ((TextView) settings.findViewById(R.id.app_version_txt)).getText().toString();
        assertTrue(version, version.contains(BuildConfig.VERSION_NAME));

        // Each pair is a row's view id and the section id its intent should carry; for example,
        // the week start day row is expected to send 2.
        int[][] rows = {{R.id.equipment_layout, 1}, {R.id.week_start_day_layout, 2}, {R.id.clear_workout_layout, 3},
                {R.id.privacy_policy_layout, 10}, {R.id.license_agreement_layout, 11},
                {R.id.attributions_layout, 12}};
        for (int[] row : rows) {
            Intent section = tap(settings, row[0]);
            assertEquals(SettingsDetailActivity.class.getName(), section.getComponent().getClassName());
            // The default 0 makes a missing extra fail the check.
            assertEquals(row[1], section.getIntExtra("SETTINGS_SECTION_ID", 0));
        }
        assertEquals(ConnectUnderArmourActivity.class.getName(), tap(settings, R.id.under_armour_layout).getComponent().getClassName());
        assertEquals(FirmwareUpdateActivity.class.getName(), tap(settings, R.id.firmware_settings_update_layout).getComponent().getClassName());
        // The email row starts a chooser; the SENDTO intent is in its EXTRA_INTENT, and its first
        // recipient must be the support address resource.
        Intent email = tap(settings, R.id.send_us_email_layout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(settings.getString(R.string.support_email_address), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // a document row opens its document
        String text = ((TextView) openSection(10).findViewById(R.id.about_text)).getText().toString();
        // Section 10 is the id sent by the privacy policy row in the table above.
        assertTrue(text, text.startsWith("Privacy policy"));
    }

    @Test
    public void clearingWorkoutDataFromItsScreenRemovesTheWorkouts() throws Exception {
        SettingsDetailActivity clear = openSection(3);
        clear.findViewById(R.id.clear_workout_data_button).performClick();
        idle(100);
        // Confirms through the positive button of the most recent dialog, the one the clear button
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(clear.getString(R.string.clear_workout_data_done),
                ((TextView) clear.findViewById(R.id.clear_workout_data_result)).getText().toString());
        assertEquals(0, app.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification(user)).size());
    }

    @Test
    public void connectedEquipmentShowsThePairedConsoleAndSyncsIt() throws Exception {
        ConsoleStandIn console = new ConsoleStandIn(true, "00:11:22:33:44:55");
        console.install();
        pairConsole(console.getAddress());

        SettingsDetailActivity equipment = openSection(1);
        String shown = ((TextView) equipment.findViewById(R.id.connected_equipment_console)).getText().toString();
        // Passes if the address or either model name appears, whichever the screen displays.
        assertTrue(shown, shown.contains("00:11:22:33:44:55") || shown.contains("LX5") || shown.contains("L5"));
        // Location permissions are granted before the sync tap, as in the firmware test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        equipment.findViewById(R.id.connected_equipment_sync_button).performClick();
        idle(100);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncProcessService.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void onATabletTheUserModeRowSwitchesToMultipleUsers() throws Exception {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.user_mode_layout).performClick();
        idle(500);
        settings.findViewById(R.id.button_multiple_user).performClick();
        idle(100);
        // The default 1 makes a missing key fail; 2 matches the value the presenter test expects
        // for multiple users.
        assertEquals(2, preferences().getInt("USER_MODE_SELECTED", 1));
    }
}
