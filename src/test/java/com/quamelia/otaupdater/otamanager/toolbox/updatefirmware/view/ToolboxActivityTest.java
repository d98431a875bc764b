/*
 * Drives ToolboxActivity under Robolectric against the console installed in setUp. It covers scan
 * and connect, the picker shown for two consoles, a sector-by-sector update with one bad checksum,
 * and an update whose validation is refused. Each test builds the activity with coarse location
 * granted and the L5 machine type. tearDown clears OTAUpdateService's static instance so no
 * updater carries over to the next test. Every wait goes through runUntil, which alternately
 * drains the main looper and sleeps until the screen shows the expected text.
 */
package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quamelia.otaupdater.R;
import com.quamelia.otaupdater.otamanager.OTAUpdateService;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import console.ConsoleStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    private ToolboxActivity activity;
    private ConsoleStandIn console;

    @Before
    public void setUp() {
        // Granted before setup() runs the lifecycle, so any permission check the activity makes
        // already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // install() makes this console one the scan can find; the picker test expects this address
        // among those listed.
        console = new ConsoleStandIn(true, "00:11:22:33:44:55");
        console.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolboxActivity.class)
                .putExtra(OTAUpdaterAvailableFirmware.CURRENT_MACHINE_TYPE, OTAUpdaterAvailableFirmware.LATERAL_L5);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tests click them.
        activity = Robolectric.buildActivity(ToolboxActivity.class, intent).setup().get();
    }

    /** The updater is one instance per process; each test starts with a new one. */
    @After
    public void tearDown() throws Exception {
        // The field is private and static, so it is cleared by reflection; getDeclaredField throws
        // if OTAUpdateService has no field of this name.
        Field instance = OTAUpdateService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper while the updater's timers run in real time, until the condition holds. */
    private void runUntil(java.util.function.BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        // Each pass runs 20 ms of looper time and then sleeps 5 ms of real time so work on other
        // threads can move on.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Failing here reports a timeout plainly instead of leaving a later assertion to fail on
        // stale text.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    private void connect() throws InterruptedException {
        activity.findViewById(R.id.ble_button).performClick();
        // Checked right after the click with no idle, so the click handler sets this status at
        // once.
        assertEquals("Scanning…", text(R.id.status_text));
        // Connection counts as done once device_info holds any text.
        runUntil(() -> text(R.id.device_info).length() > 0, 10000);
    }

    @Test
    public void findsTheConsoleConnectsAndShowsItsRevision() throws Exception {
        Button scan = activity.findViewById(R.id.ble_button);
        assertEquals("Scan", scan.getText().toString());

        connect();

        assertEquals("Console firmware: H55_R4", text(R.id.device_info));
        assertEquals("Connected", text(R.id.status_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_button).getVisibility());
    }

    @Test
    public void severalConsolesAreListedToPickFrom() throws Exception {
        // A second console at another address, so the scan finds two and must ask which one to
        // use.
        new ConsoleStandIn(true, "00:11:22:33:44:66").install();

        activity.findViewById(R.id.ble_button).performClick();
        runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);

        android.widget.ListView consoles = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, consoles.getAdapter().getCount());
        // The two items are joined so the check does not depend on their order in the list.
        String listed = consoles.getAdapter().getItem(0) + " " + consoles.getAdapter().getItem(1);
        assertTrue(listed.contains("00:11:22:33:44:55") && listed.contains("00:11:22:33:44:66"));
    }

    @Test
    public void updatesTheConsoleSectorBySectorResendingABadOne() throws Exception {
        connect();
        // Set before the update starts; the run must still end with sectors 0, 1 and 2 received,
        // in that order.
        console.corruptCrcOnceOfSector(1);

        activity.findViewById(R.id.update_button).performClick();
        // The update halts at a prompt on the console; confirmUpdateOnConsole answers it only once
        // the prompt text is shown.
        runUntil(() -> text(R.id.progress_text).equals("Confirm the update on the console to continue."), 10000);
        console.confirmUpdateOnConsole();
        // Allowed 60 s because the whole transfer has to finish within this wait.
        runUntil(() -> console.isUpdateApplied(), 60000);
        runUntil(() -> text(R.id.status_text).equals("Transfer complete"), 10000);

        assertEquals(Arrays.asList(0, 1, 2), console.getSectorsReceived());
        Dialog completed = ShadowDialog.getLatestDialog();
        assertTrue(completed.isShowing());
    }

    @Test
    public void aConsoleRefusingValidationEndsInTheValidationError() throws Exception {
        connect();
        console.refuseValidation();

        activity.findViewById(R.id.update_button).performClick();
        runUntil(() -> text(R.id.progress_text).equals("Confirm the update on the console to continue."), 10000);
        console.confirmUpdateOnConsole();
        // A refused validation ends with the status back at Not connected and an error dialog
        // whose title names PACKAGE_VALIDATION_FAILED.
        runUntil(() -> "Not connected".equals(text(R.id.status_text)), 60000);

        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString().contains("PACKAGE_VALIDATION_FAILED"));
    }
}
