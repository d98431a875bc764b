/*
 * Robolectric tests of the music bar and station playlist on the Home screen of MainActivity.
 * setUp makes a returning user through ScreenTestSupport and puts the shared music player back to
 * stopped on its first station. The tests open MainActivity as if from the launcher and tap its
 * views. After each tap they idle so playback changes reach the views, then read titles and play
 * or pause icons. layOut runs before RecyclerView children are read, since a RecyclerView has no
 * child views until it is laid out.
 */
package com.quamelia.coreapp.appmodules.home.feedfm;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.FeedPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.quamelia.coreapp.ScreenTestSupport.idle;
import static com.quamelia.coreapp.ScreenTestSupport.layOut;
import static com.quamelia.coreapp.ScreenTestSupport.openMainFromLauncher;
import static com.quamelia.coreapp.ScreenTestSupport.returningUser;
import static com.quamelia.coreapp.ScreenTestSupport.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music bar and the station playlist on Home. */
@RunWith(RobolectricTestRunner.class)
public class MusicScreenTest {

    @Before
    public void setUp() throws Exception {
        returningUser();
        // the music service's player outlives a screen: each test starts from a stopped first station
        FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
            @Override
            public void onPlayerAvailable(FeedAudioPlayer player) {
                player.stop();
                // Station 0 becomes active again, undoing any station an earlier test chose.
                player.setActiveStation(player.getStationList().get(0));
            }

            @Override
            public void onPlayerUnavailable(Exception e) {
            }
        });
        idle(10);
    }

    @Test
    public void theBarPlaysPausesAndSkipsAndThePlaylistSwitchesStations() throws Exception {
        MainActivity activity = openMainFromLauncher().get();
        // Tapping the bar's initial state fills the station playlist.
        activity.findViewById(R.id.initial_state_layout).performClick();
        idle(1000);
        layOut(activity);
        RecyclerView stations = activity.findViewById(R.id.recycler_view_feedfm_playlist);
        // Three stations, with "Cardio Beats" among the rows on screen.
        assertEquals(3, stations.getAdapter().getItemCount());
        assertTrue(showsText(stations, "Cardio Beats"));

        // the station's picture plays it
        stations.getChildAt(1).findViewById(R.id.station_image_container).performClick();
        idle(1500);
        assertEquals("Heart Rate", text(activity, R.id.text_view_player_song_title));
        // Closing the full player leaves the song on the bar.
        activity.findViewById(R.id.image_view_player_close).performClick();
        idle(1000);
        assertEquals("Heart Rate", text(activity, R.id.text_view_bar_song_title));
        assertEquals("Pulse Line", text(activity, R.id.text_view_bar_song_artist));
        // While music plays the bar offers pause.
        assertEquals(R.drawable.ic_music_pause, icon(activity, R.id.image_view_bar_play_pause));

        // Skip moves to the next song of the same station.
        activity.findViewById(R.id.image_view_bar_skip).performClick();
        idle(1500);
        assertEquals("Cadence", text(activity, R.id.text_view_bar_song_title));
        // Play/pause toggles: the first tap pauses, so the icon turns to play, and the second
        // resumes.
        activity.findViewById(R.id.image_view_bar_play_pause).performClick();
        idle(1500);
        assertEquals(R.drawable.ic_music_play, icon(activity, R.id.image_view_bar_play_pause));
        activity.findViewById(R.id.image_view_bar_play_pause).performClick();
        idle(1500);
        assertEquals(R.drawable.ic_music_pause, icon(activity, R.id.image_view_bar_play_pause));

        // another station picked in the playlist while music plays takes over
        activity.findViewById(R.id.play_state_layout).performClick();
        idle(1000);
        activity.findViewById(R.id.image_view_player_playlist).performClick();
        idle(100);
        // The playlist was just shown, so it is laid out again before its third row is read.
        layOut(activity);
        stations.getChildAt(2).findViewById(R.id.playlist_container).performClick();
        idle(1500);
        assertEquals("Cool Down", text(activity, R.id.text_view_player_title));
        assertEquals("Slow Breath", text(activity, R.id.text_view_player_song_title));
    }

    @Test
    public void withoutAConnectionTheBarStaysInItsUnavailableState() throws Exception {
        // A null active network makes the device look offline to the app.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = openMainFromLauncher().get();
        // Offline, the bar still shows its initial state.
        assertTrue(activity.findViewById(R.id.initial_state_layout).isShown());

        activity.findViewById(R.id.initial_state_layout).performClick();
        idle(500);
        // The tap brings up a dialog rather than playing, and its text is searched in the dialog's
        // own window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(showsText(dialog.getWindow().getDecorView(), activity.getString(R.string.feedfm_cant_connect_dialog_message)));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id the ImageView was created from, for comparing icons.
     */
    private static int icon(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
