/*
 * Checks that Google Fit, MyFitnessPal and Under Armour, connected or disconnected through the
 * Settings screens, do or do not receive the workouts of a console sync. setUp starts the test
 * database, counts successful syncs, opens a local HTTP endpoint that records each diary post with
 * its Authorization header, installs a console with two workouts of user 1, pairs it and stores
 * user 1 as active. Each sync starts SyncProcessService by hand, waits for the counter to rise,
 * then runs the upload jobs the app scheduled. Results are read back from a Google Fit sessions
 * file, the recorded diary posts and an Under Armour workouts file.
 */
package com.quamelia.coreapp.syncservices.fitappservices;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.agera.Updatable;
import com.google.android.gms.fitness.Fitness;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.connect.ConnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.disconnect.DisconnectUnderArmourActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import console.ConsoleStandIn;

import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.pairConsole;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fitness services, connected from Settings as a user does, receive the workouts of a console
 * sync; disconnected, they receive nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessServicesUploadsTest {

    private static final DateTime MONDAY = new DateTime(2019, 3, 4, 18, 0);

    private AppComponent appComponent;
    private ConsoleStandIn console;
    private HttpServer myFitnessPalDiary;
    /**
     * Synchronized because the HTTP handler adds posts on the server's threads while the test
     * thread reads the list.
     */
    private final List<JSONObject> diaryPosts = Collections.synchronizedList(new ArrayList<JSONObject>());
    /**
     * Counts sync success broadcasts; syncTheConsole compares it before and after to know its own
     * sync finished.
     */
    private final AtomicInteger syncs = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        start();
        appComponent = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        appComponent.getSyncSuccessfulBroadcastObservable().addUpdatable(new Updatable() {
            @Override
            public void update() {
                syncs.incrementAndGet();
            }
        });
        // the diary address of the settings, on this machine
        myFitnessPalDiary = HttpServer.create(new InetSocketAddress("127.0.0.1", 8095), 0);
        myFitnessPalDiary.createContext("/v2/diary", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The Authorization header is added into the posted JSON, so a test can check the
                // token beside the body; JSONException is wrapped because the handler may throw
                // only IOException.
                JSONObject post = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                post.put("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
                diaryPosts.add(post);
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
            // The returned id is the number of posts so far, so the first answer is {"id":"1"}.
            byte[] answer = ("{\"id\":\"" + diaryPosts.size() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        myFitnessPalDiary.start();
        console = new ConsoleStandIn(true, "00:11:22:33:44:55")
                .addWorkout(1, 1, 2, MONDAY, 1800, 300, 10)
                .addWorkout(1, 2, 6, MONDAY.plusDays(1), 960, 150, 12);
        console.install();
        pairConsole(console.getAddress());
        // user 1 was chosen when pairing
        com.quamelia.coreapp.domain.dto.User user = new com.quamelia.coreapp.domain.dto.User();
        // User 1 is stored as the active user, and both preferences point to it.
        user.setIndex(1);
        user.setIsActive(true);
        appComponent.getUserRepository().add(user);
        preferences().edit().putInt("USER_INDEX", 1).putInt("SINGLE_DEFAULT_USER", 1).commit();
    }

    @After
    public void tearDown() {
        myFitnessPalDiary.stop(0);
    }

    /** A console sync of user 1, then the uploads it asked for. */
    private void syncTheConsole() throws Exception {
        // Read before the service starts, so the wait cannot end on an earlier sync's broadcast.
        int before = syncs.get();
        preferences().edit().putInt("USER_INDEX", 1).commit();
        Robolectric.buildService(SyncProcessService.class, new Intent()).create().startCommand(0, 1);
        waitFor(() -> syncs.get() > before);
        runEnqueuedUploads();
    }

    private UnderArmourSyncService underArmour;

    /**
     * Runs the upload jobs the app scheduled, as the system does. The scheduler keeps a job, not
     * its intents: the MyFitnessPal run is the one whose in-progress flag the app raised.
     */
    private void runEnqueuedUploads() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A pending job means the app asked for uploads. Google Fit's work is always run then, and
        // MyFitnessPal's only while the app's in-progress flag is raised.
        if (scheduler.getPendingJob(FitAppsSyncDataService.JOB_ID) != null) {
            FitAppsSyncDataService service = Robolectric.buildService(FitAppsSyncDataService.class).create().get();
            service.onHandleWork(new Intent(FitAppsSyncDataService.ACTION_GOOGLE_FIT));
            if (preferences().getBoolean("IS_MFP_SYNC_IN_PROGRESS", false)) {
                service.onHandleWork(new Intent(FitAppsSyncDataService.ACTION_MY_FITNESS_PAL));
            }
        }
        if (scheduler.getPendingJob(UnderArmourSyncService.JOB_ID) != null) {
            // as the system does, a service still alive handles the next work too
            if (underArmour == null) {
                // Kept in a field and built only once, so later work reaches the same instance
                // with the state it holds.
                underArmour = Robolectric.buildService(UnderArmourSyncService.class).create().get();
            }
            underArmour.onHandleWork(new Intent(UnderArmourSyncService.ACTION_SYNC_WITH_UNDER_ARMOUR));
        }
        // Cancelling all jobs keeps the next call from running the same uploads again.
        scheduler.cancelAll();
        // Lets the background tasks that the upload work started finish and post their results.
        idle(2000);
    }

    /**
     * The SETTINGS_SECTION_ID extra selects which section the settings screen shows; the
     * half-second idle lets the screen load before the caller clicks.
     */
    private static <T extends Activity> T open(Class<T> screen, int section) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("SETTINGS_SECTION_ID", section)).setup().get();
        idle(500);
        return activity;
    }

    /**
     * Order matters: Google Fit is connected before its settings are changed, and the uploads run
     * once at the end, after all three services are connected.
     */
    private void connectAllThree() throws Exception {
        // Google Fit: connect, then keep calories and heart rate, not RPM, and sync now
        open(SettingsDetailActivity.class, 4).findViewById(R.id.connect_card_button).performClick();
        idle(500);
        SettingsDetailActivity config = open(SettingsDetailActivity.class, 5);
        ((CompoundButton) config.findViewById(R.id.google_fit_switch_rpm)).setChecked(false);
        config.findViewById(R.id.google_fit_sync_button).performClick();
        // MyFitnessPal: the authorization succeeds and its first sync starts
        open(SettingsDetailActivity.class, 7).findViewById(R.id.connect_mfp_card_view_button).performClick();
        // Under Armour
        ConnectUnderArmourActivity underArmour = Robolectric.buildActivity(ConnectUnderArmourActivity.class).setup().get();
        underArmour.findViewById(R.id.button_connect).performClick();
        runEnqueuedUploads();
    }

    private List<JSONObject> googleFitSessions() throws Exception {
        // The file holds one JSON session per line; no file means no sessions, which gives an
        // empty list.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), Fitness.SESSIONS_FILE);
        List<JSONObject> sessions = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                sessions.add(new JSONObject(line));
            }
        }
        return sessions;
    }

    /** Google Fit's sessions are sent by a background task. */
    private int sessionCount() {
        try {
            // Checked exceptions become an AssertionError, so callers such as waitFor lambdas need
            // not handle them.
            return googleFitSessions().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int underArmourWorkouts() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "under_armour_workouts.json");
        // The file holds a JSON array of workouts; no file counts as 0.
        return file.exists() ? new org.json.JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).length() : 0;
    }

    /** Which of the Google Fit, Under Armour and MyFitnessPal rows of Settings say Connected. */
    private static String connectedRows() throws Exception {
        // A freshly built settings screen reads the stored connection state, not the state of a
        // screen opened earlier.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle(500);
        String rows = "";
        for (int label : new int[] {R.id.text_view_google_fit_is_connected, R.id.text_view_under_armour_is_connected, R.id.text_view_mfp_is_connected}) {
            TextView status = settings.findViewById(label);
            // isShown is false if the label or any of its ancestors is hidden; such a row gives
            // "-", so three hidden rows give "- - -".
            rows += status.isShown() ? status.getText() : "-";
            rows += " ";
        }
        return rows.trim();
    }

    @Test
    public void theConnectedServicesReceiveEachSyncedWorkoutOnce() throws Exception {
        // Syncing first shows that connecting later still sends the workouts already stored: after
        // connectAllThree, each service holds both.
        syncTheConsole();
        assertEquals("- - -", connectedRows());
        connectAllThree();
        assertEquals("Connected Connected Connected", connectedRows());

        waitFor(() -> sessionCount() == 2);
        List<JSONObject> sessions = googleFitSessions();
        String dataSets = sessions.get(0).getJSONArray("dataSets").toString();
        assertTrue(dataSets, dataSets.contains("com.google.calories.expended"));
        assertTrue(dataSets, dataSets.contains("com.google.heart_rate.bpm"));
        assertFalse(dataSets, dataSets.contains("rpm"));
        // Two posts, one for each workout; the first carries 300, the first workout's calories.
        assertEquals(2, diaryPosts.size());
        assertEquals(300, diaryPosts.get(0).getJSONObject("energy").getInt("value"));
        // The diary receives the token stored by the connection, sent as a Bearer token.
        assertEquals("Bearer " + preferences().getString("MY_FITNESS_PAL_TOKEN", ""), diaryPosts.get(0).getString("authorization"));
        assertFalse(preferences().getBoolean("IS_MFP_SYNC_IN_PROGRESS", true));
        assertEquals(2, underArmourWorkouts());

        // the next sync sends only its new workout
        console.addWorkout(1, 3, 2, MONDAY.plusDays(2), 1200, 250, 10);
        syncTheConsole();
        waitFor(() -> sessionCount() == 3);
        assertEquals(3, diaryPosts.size());
        assertEquals(250, diaryPosts.get(2).getJSONObject("energy").getInt("value"));
        assertEquals(3, underArmourWorkouts());
    }

    @Test
    public void disconnectedServicesReceiveNothing() throws Exception {
        // Connecting runs the uploads while no workouts are stored yet, so nothing is sent before
        // the disconnects.
        connectAllThree();
        SettingsDetailActivity googleFit = open(SettingsDetailActivity.class, 5);
        googleFit.findViewById(R.id.google_fit_disconnect_button).performClick();
        confirm();
        assertFalse(appComponent.getGoogleFitHelper().isConnected());
        open(SettingsDetailActivity.class, 8).findViewById(R.id.disconnect_mfp_card_view_button).performClick();
        confirm();
        assertFalse(preferences().getBoolean("MY_FITNESS_PAL_CONNECTED", true));
        DisconnectUnderArmourActivity underArmour = Robolectric.buildActivity(DisconnectUnderArmourActivity.class).setup().get();
        // The button is found by its text; if no button carries it, button returns null and the
        // click throws a NullPointerException.
        button(underArmour.getWindow().getDecorView(), underArmour.getString(R.string.under_armour_disconnect)).performClick();

        // the next visit to Settings finds them disconnected
        assertEquals("- - -", connectedRows());
        assertFalse(appComponent.getGoogleFitHelper().isConnected());
        syncTheConsole();
        // All three are still empty after the sync: none of the services received a workout.
        assertEquals(0, googleFitSessions().size());
        assertEquals(0, diaryPosts.size());
        assertEquals(0, underArmourWorkouts());
    }

    /** OK on the are-you-sure dialog. */
    private static void confirm() throws Exception {
        // The idle lets the dialog appear before its OK button is clicked, and the second idle
        // lets the click's work finish.
        idle(100);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given text, or null
     * if there is none.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
