/*
 * Robolectric tests of the video player screen: playback to the end, pausing across leaving and
 * returning, and the music panel with its balance slider. setUp starts the test database, adds
 * active user 1 and one free video. It also installs a MediaInfoProvider so every source the
 * player opens reports a 30 s video and is logged in openedUrls. open() launches
 * VideoPlayerActivity with the first free video from the repository. Tests move the main looper's
 * clock with idleFor to play time forward. They check state through view visibility and, for
 * volume, through private fields read by reflection.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.video.VideoRealmRepository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderAndSubscriptionTypeSpecification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.RealmConfiguration;

import static android.os.Looper.getMainLooper;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.preferences;
import static com.quamelia.coreapp.repository.DatabaseTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Length every opened source reports, in milliseconds.
     */
    private static final int VIDEO_LENGTH_MS = 30000;

    /**
     * One entry per source opened, filled by the provider in setUp.
     */
    private final List<String> openedUrls = new ArrayList<>();
    private Repository<Video> videos;
    private Video video;

    @Before
    public void setUp() throws Exception {
        RealmConfiguration configuration = start();
        User user = new User();
        user.setIndex(1);
        user.setIsActive(true);
        new UserRealmRepository(configuration).add(user);
        preferences().edit().putInt("USER_INDEX", 1).commit();
        videos = new VideoRealmRepository(configuration, preferences());
        video = new Video();
        video.setId("v1");
        video.setSubscriptionType("Free");
        // The video has a thumbnail name and an English hi-res file name, from which the player's
        // URL is built.
        video.setThumbName("");
        video.setHiResVideoFilename_En("ride_hi_en.mp4");
        videos.add(video);
        // the media server: every URL the player opens is a video of 30 s
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                openedUrls.add(url(dataSource));
                // The second argument is the preparation delay: a source becomes ready 500 ms
                // after it is opened.
                return new ShadowMediaPlayer.MediaInfo(VIDEO_LENGTH_MS, 500);
            }
        });
    }

    /**
     * DataSource keeps its URL in a private field. A reflection failure becomes an AssertionError
     * so the test fails at once instead of going on with no URL.
     */
    private static String url(DataSource dataSource) {
        try {
            Field url = DataSource.class.getDeclaredField("dataSource");
            url.setAccessible(true);
            return (String) url.get(dataSource);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Passes the video as the repository's free-video query returns it, under the VIDEO_KEY extra.
     */
    private ActivityController<VideoPlayerActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("VIDEO_KEY", videos.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")).get(0));
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    /** A tap, then the frame it starts: ButterKnife takes one click per frame. */
    private static void click(VideoPlayerActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * True only for VISIBLE itself. INVISIBLE and GONE both count as hidden, and parents are not
     * checked.
     */
    private static boolean shown(VideoPlayerActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aVideoPlaysToTheEndIsMarkedWatchedAndReplays() {
        VideoPlayerActivity activity = open().get();
        // Opening the screen opens exactly one source, named after the video's hi-res English
        // file.
        assertEquals(1, openedUrls.size());
        assertTrue(openedUrls.get(0), openedUrls.get(0).startsWith("http://127.0.0.1:8080/videos/ride_hi_en.mp4"));
        // Before the 500 ms preparation delay ends, the progress bar shows.
        assertTrue("buffering", shown(activity, R.id.progress_bar));

        // 600 ms passes the 500 ms delay, so the video is ready and playing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse("ready", shown(activity, R.id.progress_bar));
        assertFalse(shown(activity, R.id.play_again_layout));
        assertFalse(videos.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")).get(0).isIsWatched());

        // Another 30 s runs past the end, about 30.5 s after opening, and reaching it sets the
        // watched flag.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VIDEO_LENGTH_MS));
        assertTrue("ended", shown(activity, R.id.play_again_layout));
        assertTrue(videos.query(new AllVideosByVideoOrderAndSubscriptionTypeSpecification("Free")).get(0).isIsWatched());

        click(activity, R.id.replay_image_view);
        assertFalse(shown(activity, R.id.play_again_layout));
        // The extra 100 ms is margin past the replay's full length.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VIDEO_LENGTH_MS + 100));
        assertTrue("ended again", shown(activity, R.id.play_again_layout));
    }

    @Test
    public void pausingHoldsThePositionAndTheControlsHideAfterSixSeconds() {
        ActivityController<VideoPlayerActivity> controller = open();
        VideoPlayerActivity activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewGroup playerView = activity.findViewById(R.id.exp_player);
        // The test takes the player view's second child as the play/pause control.
        View playPause = playerView.getChildAt(1);
        // At 5.6 s after opening the toolbar still shows, since the controls hide only after 6 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(shown(activity, R.id.toolbar));
        // Paused 5.6 s after opening, minus the 0.5 s preparation: 5.1 s into the video.
        playPause.performClick();

        // the paused video does not reach its end, and the controls hide 6 s after the last touch
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VIDEO_LENGTH_MS));
        assertFalse(shown(activity, R.id.play_again_layout));
        assertFalse(shown(activity, R.id.toolbar));

        // leaving and coming back keeps it paused where it was, 5.1 s in; play plays on from there
        controller.pause().stop().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // A touch at (1, 1) brings the controls back.
        playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(shown(activity, R.id.toolbar));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VIDEO_LENGTH_MS));
        assertFalse("still paused", shown(activity, R.id.play_again_layout));
        playPause.performClick();
        // 30 − 5.1 leaves 24.9 s. Idling 24 s falls short of the end, and 1 s more passes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VIDEO_LENGTH_MS - 6000));
        assertFalse(shown(activity, R.id.play_again_layout));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue("ended after the rest of the video", shown(activity, R.id.play_again_layout));
    }

    @Test
    public void theMusicPanelPlaysAndSwitchesStations() throws Exception {
        ActivityController<VideoPlayerActivity> controller = open();
        VideoPlayerActivity activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(shown(activity, R.id.music_icon_container));
        click(activity, R.id.music_icon_container);
        assertTrue(shown(activity, R.id.feedfm_player_container));

        TextView station = activity.findViewById(R.id.text_view_station_name);
        TextView song = activity.findViewById(R.id.text_view_song);
        String firstStation = station.getText().toString();
        assertFalse(firstStation.isEmpty());
        // The button toggles, and two seconds later the progress reads 0:02, so music is playing.
        click(activity, R.id.button_pause);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        TextView progress = activity.findViewById(R.id.text_view_song_progress);
        assertEquals("0:02", progress.getText().toString());

        String firstSong = song.getText().toString();
        click(activity, R.id.button_skip);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Skip changes the song within 100 ms.
        assertFalse(firstSong.equals(song.getText().toString()));

        click(activity, R.id.image_view_station_next);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(firstStation.equals(station.getText().toString()));

        // the balance slider: one step right of centre lowers the video by one step, and the
        // centre plays the video at full volume again after leaving and coming back
        SeekBar balance = activity.findViewById(R.id.seek_bar_volume);
        float full = videoVolume(activity);
        // 50 is centre. At 51 the video plays at 0.98 of full volume, for example 1.0 becomes
        // 0.98.
        balance.setProgress(51);
        assertEquals(full * 0.98f, videoVolume(activity), 0.001f);
        balance.setProgress(50);
        // The slider is back at centre, and after pause and resume the video is at full volume.
        controller.pause().resume();
        assertEquals(full, videoVolume(activity), 0.001f);
    }

    /**
     * Reads the activity's private player, then that player's private volume field, since the test
     * has no public way to reach it.
     */
    private static float videoVolume(VideoPlayerActivity activity) throws ReflectiveOperationException {
        Field player = VideoPlayerActivity.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        Field volume = SimpleExoPlayer.class.getDeclaredField("mVolume");
        volume.setAccessible(true);
        return volume.getFloat(player.get(activity));
    }
}
