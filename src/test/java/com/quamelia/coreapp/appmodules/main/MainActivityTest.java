package com.quamelia.coreapp.appmodules.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.launcher.LauncherActivity;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quamelia.coreapp.ScreenTestSupport.layOut;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.waitFor;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theMainScreenOpensOnHomeAndAVideoOpensInThePlayer() throws Exception {
        returningUser();
        Video video = new Video();
        video.setId("ride");
        video.setSubscriptionType("Free");
        video.setThumbName("");
        video.setHiResThumbFilename("ride.png");
        video.setTitle_En("Hill ride");
        video.setBadgeType(2);
        ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getVideoRepository().add(video);
        MainActivity activity = openMainFromLauncher().get();
        RecyclerView videos = activity.findViewById(R.id.videos_recycler_view);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        layOut(activity);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HOME"));
        assertNotNull(activity.findViewById(R.id.calories_chart));
        // the videos card lists the stored video with its badge
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals("Hill ride", ((TextView) videos.getChildAt(0).findViewById(R.id.video_name_text_view)).getText().toString());
        assertEquals(activity.getString(R.string.videos_new_badge_text),
                ((TextView) videos.getChildAt(0).findViewById(R.id.badge_text_view)).getText().toString());

        videos.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("ride", ((Video) player.getParcelableExtra("VIDEO_KEY")).getId());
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
