/*
 * Defines the exchange between the feed.fm music bar and its presenter: the presenter receives the
 * current station, play and skip permission, then calls one of the view's display states and the
 * skip button toggles.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.bar;

import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

public interface FeedfmBarContract {

    interface View {
        void showBarInitialState();

        void showSelectedPlaylistState(Station station);

        void showBarPlayState(Play play);

        void disableSkipButton();

        void enableSkipButton();
    }

    interface Presenter {
        void loadBarCurrentState(Station stationBeingPlayed, Play currentPlay, boolean canSkipTrack);
    }

}
