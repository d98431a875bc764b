package com.quamelia.coreapp.appmodules.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static com.quamelia.coreapp.ScreenTestSupport.advanceUntil;
import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.layOut;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A video of the host's catalog, as the catalog's JSON gives it. */
    private static String catalogVideo(String id, String title, String subscription, int badge, int order, long updated) {
        // Builds one catalog entry by string concatenation with no escaping, so arguments must not
        // contain quotes. The thumbnail file is the id plus .png, and both updated timestamps take
        // the same value.
        return "{\"id\":\"" + id + "\",\"title_En\":\"" + title + "\",\"subscriptionType\":\"" + subscription
                + "\",\"badgeType\":" + badge + ",\"videoOrder\":" + order + ",\"thumbName\":\"\",\"hiResThumbFilename\":\""
                + id + ".png\",\"videoUpdatedMillis\":" + updated + ",\"thumbUpdatedMillis\":" + updated + "}";
    }

    private static String titleAt(RecyclerView videos, int position) {
        return ((TextView) videos.getChildAt(position).findViewById(R.id.video_name_text_view)).getText().toString();
    }

    private static String badgeAt(RecyclerView videos, int position) {
        return ((TextView) videos.getChildAt(position).findViewById(R.id.badge_text_view)).getText().toString();
    }

    @Test
    public void homeShowsTheFreeVideosOfTheHostsCatalogAndAVideoOpensInThePlayer() throws Exception {
        returningUser();
        // A one-element array lets the server's lambda see the catalog being replaced later. The
        // Premium entry is expected to be left out, and Sprints (order 1) to come before Hill ride
        // (order 2).
        final String[] catalog = {"[" + catalogVideo("ride", "Hill ride", "Free", 2, 2, 1700000000000L) + ","
                + catalogVideo("pro", "Pro intervals", "Premium", 1, 1, 1700000000000L) + ","
                + catalogVideo("sprint", "Sprints", "Free", 1, 1, 1700000000000L) + "]"};
        // The fixed port must be free, or the bind fails and the test stops before the try block.
        // A backlog of 0 makes the JDK use its default.
        HttpServer videoHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        videoHost.createContext("/videos/", exchange -> {
            String file = exchange.getRequestURI().getPath().substring("/videos/".length());
            // catalog.json returns the current catalog. Any other name returns "image " plus that
            // name, which lets the thumbnail check below identify the file it came from.
            byte[] body = file.equals("catalog.json") ? catalog[0].getBytes("UTF-8") : ("image " + file).getBytes("UTF-8");
            // The length passed is the exact body size, so the response is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        videoHost.start();
        try {
            ActivityController<MainActivity> main = openMainFromLauncher();
            MainActivity activity = main.get();
            RecyclerView videos = activity.findViewById(R.id.videos_recycler_view);
            // The wait polls until the list holds the two free videos, which also covers the
            // network fetch finishing.
            advanceUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
            layOut(activity);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HOME"));
            assertNotNull(activity.findViewById(R.id.calories_chart));
            // the free videos in their order with their badges; their thumbnails are in the app's files
            assertEquals("Sprints", titleAt(videos, 0));
            // The assertions tie badge 1 to the featured text and badge 2 to the new text.
            assertEquals(activity.getString(R.string.videos_featured_badge_text), badgeAt(videos, 0));
            assertEquals("Hill ride", titleAt(videos, 1));
            assertEquals(activity.getString(R.string.videos_new_badge_text), badgeAt(videos, 1));
            // The thumbnail must be saved under the app's files directory with the body the host
            // served for ride.png.
            assertEquals("image ride.png", new String(Files.readAllBytes(new File(activity.getFilesDir(), "ride.png").toPath()), "UTF-8"));

            videos.getChildAt(1).performClick();
            Intent player = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            // The player receives the tapped video as the VIDEO_KEY parcelable; position 1 is Hill
            // ride.
            Video ride = player.getParcelableExtra("VIDEO_KEY");
            assertEquals("ride", ride.getId());
            // played to its end, then the host updates it and adds a video
            AppComponent app = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
            // The watched state is saved through the player's presenter directly, rather than by
            // playing the video.
            new VideoPlayerPresenter(activity, app.getVideoRepository()).saveVideoIsWatchedStateInDatabase(ride);
            // Hill ride gets a later update time and Long climb is added with order 3, so the
            // refresh must show three videos with Long climb last.
            catalog[0] = "[" + catalogVideo("ride", "Hill ride", "Free", 2, 2, 1800000000000L) + ","
                    + catalogVideo("sprint", "Sprints", "Free", 1, 1, 1700000000000L) + ","
                    + catalogVideo("climb", "Long climb", "Free", 5, 3, 1800000000000L) + "]";
            // Pausing and resuming Main makes Home fetch the catalog again.
            main.pause().resume();
            advanceUntil(() -> videos.getAdapter().getItemCount() == 3);
            layOut(activity);
            assertEquals("Long climb", titleAt(videos, 2));
            // Hill ride stays watched and does not return to the new badge, despite its newer
            // update time.
            assertEquals(activity.getString(R.string.videos_watched_badge_text), badgeAt(videos, 1));

            // with the host down the card keeps what it had
            videoHost.stop(0);
            // With the host stopped, the refresh must keep all three videos and the watched badge.
            main.pause().resume();
            idle(1000);
            layOut(activity);
            assertEquals(3, videos.getAdapter().getItemCount());
            assertEquals(activity.getString(R.string.videos_watched_badge_text), badgeAt(videos, 1));
        } finally {
            // Stopping in finally frees port 8080 for later tests even when an assertion fails.
            videoHost.stop(0);
        }
    }

    @Test
    public void theLauncherOpensThePairingWizardOnAFirstRunAndHomeAfterwards() throws Exception {
        // Only the DatabaseTestSupport start() call runs here, with no user stored, which the app
        // treats as a first run.
        start();
        LauncherActivity firstRun = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's routing runs on the main looper, so the looper is idled before the
        // started activity is read.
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
        // A returning user reaches Main with SKIP_ACTION set to true.
        assertTrue(main.getBooleanExtra("SKIP_ACTION", false));
    }
}
