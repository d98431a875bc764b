/*
 * Drives FirmwareUpdateActivity through a full update check against a simulated console and checks
 * both outcomes: revision H55_R4 leads to the toolbox activity, while H55_R5 shows the no-update
 * title. checkForUpdate installs a ConsoleStandIn at a fixed address, pairs it, grants location
 * permissions and posts a battery broadcast. It then builds the activity, presses the proceed
 * button, answers the Bluetooth request and runs the sync service the activity asked for. It waits
 * until SYNC_IN_PROGRESS reads false before returning the activity for assertions.
 */
package com.quamelia.coreapp.appmodules.settings.firmwareupdate.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.view.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.pairConsole;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {

    /** Pairs with a console of this revision and walks the screen to the end of its sync. */
    private FirmwareUpdateActivity checkForUpdate(String revision) throws Exception {
        start();
        Application application = RuntimeEnvironment.getApplication();
        ConsoleStandIn console = new ConsoleStandIn(true, "00:11:22:33:44:55").softwareRevision(revision);
        console.install();
        pairConsole(console.getAddress());
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A sticky ACTION_BATTERY_CHANGED with level 80 gives any code that reads the battery
        // level a value to find.
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        FirmwareUpdateActivity activity = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();

        activity.proceedFirmwareUpdateButtonClick();
        // the user turns Bluetooth on
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // the screen starts the sync; the host runs the service it asked for
        Intent syncRequest = shadowOf(application).getNextStartedService();
        // Robolectric records started services without running them, so the test checks the
        // request and then runs SyncProcessService itself with start id 1.
        assertEquals(SyncProcessService.class.getName(), syncRequest.getComponent().getClassName());
        Robolectric.buildService(SyncProcessService.class, syncRequest).create().startCommand(0, 1);
        // A missing flag counts as still syncing (default true). The loop gives up after 10
        // seconds, advancing the main looper by 50 ms each round so delayed posts fire.
        long deadline = System.currentTimeMillis() + 10000;
        while (((CoreApplication) application).getSharedPreferences("CORE_APP_PREFERENCES", 0)
                .getBoolean("SYNC_IN_PROGRESS", true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // A final drain delivers anything posted as the sync finished.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anOlderConsoleOpensTheToolbox() throws Exception {
        FirmwareUpdateActivity activity = checkForUpdate("H55_R4");

        Intent toolbox = shadowOf(activity).getNextStartedActivity();
        assertNotNull(toolbox);
        assertEquals(ToolboxActivity.class.getName(), toolbox.getComponent().getClassName());
        // For this console the toolbox is expected to receive machine type LATERAL_L5.
        assertEquals("LATERAL_L5", toolbox.getStringExtra("CURRENT_MACHINE_TYPE"));
    }

    @Test
    public void anUpToDateConsoleNeedsNoUpdate() throws Exception {
        FirmwareUpdateActivity activity = checkForUpdate("H55_R5");

        assertEquals(activity.getString(R.string.firmware_update_no_needed_title),
                ((TextView) activity.findViewById(R.id.text_view_firmware_update_title)).getText().toString());
    }
}
