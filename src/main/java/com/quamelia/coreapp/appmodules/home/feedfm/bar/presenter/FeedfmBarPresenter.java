/*
 * Decides what the music bar shows from the player state passed into loadBarCurrentState and
 * reports it to the view. The view must first be supplied through setFeedfmBarView, or every call
 * reaches a null view.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.bar.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.bar.FeedfmBarContract;

import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import javax.inject.Inject;

public class FeedfmBarPresenter extends BasePresenter implements FeedfmBarContract.Presenter {

    private FeedfmBarContract.View mFeedfmBarView;

    @Inject
    public FeedfmBarPresenter(Context context) {
        super(context);
    }

    public void setFeedfmBarView(FeedfmBarContract.View mFeedfmBarView) {
        this.mFeedfmBarView = mFeedfmBarView;
    }

    @Override
    public void loadBarCurrentState(Station stationBeingPlayed, Play currentPlay, boolean canSkipTrack) {
        // An active play takes priority and also sets the skip button. With no play, the initial
        // state is shown when FEEDFM_SHOW_INITIAL_STATE is true (the default when unset) or no
        // station is given. Only a known station with that preference false shows the
        // selected-playlist state. For example, with no play, a station set and the preference
        // unset, the initial state is shown.
        if (currentPlay != null) {
            mFeedfmBarView.showBarPlayState(currentPlay);
            checkIfShouldEnableSkipOption(canSkipTrack);
        } else if (mPreferences.getBoolean("FEEDFM_SHOW_INITIAL_STATE", true) || stationBeingPlayed == null){
            mFeedfmBarView.showBarInitialState();
        } else {
            mFeedfmBarView.showSelectedPlaylistState(stationBeingPlayed);
        }
    }

    private void checkIfShouldEnableSkipOption(boolean canSkipTrack) {
        if (canSkipTrack) {
            mFeedfmBarView.enableSkipButton();
        } else {
            mFeedfmBarView.disableSkipButton();
        }
    }
}
