/*
 * Defines the view and presenter roles for the playlist screen. The view switches between the
 * player, its empty state and the playlist and toggles the skip button. The presenter takes the
 * current play, its stations and a skip-limit flag.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist;

import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

public interface FeedfmPlaylistContract {
    interface View {
        void showPlayerView(AudioFile audioFile, Station currentStation);

        void showPlayerViewWithNewStation(Station newStation);

        void showPlayerEmptyState(Station currentStation);

        void showPlaylistView();

        void enableSkipButton();

        void disableSkipButton();
    }

    interface Presenter {
        void loadCurrentView(Play currentPlay, Station playStation, boolean hasSkippedMaxAllowed);
        void playlistItemClick(Play playToLoad, Station currentStation, Station playStation);
    }

}
