/*
 * Chooses what the feed.fm playlist screen shows from the current play, the active station and the
 * skip allowance passed in by the view. It holds no player of its own and only calls back into the
 * view given to setPlaylistView. That setter must run before loadCurrentView or playlistItemClick,
 * because both call the stored view with no null check.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.FeedfmPlaylistContract;

import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import javax.inject.Inject;

public class FeedfmPlaylistPresenter extends BasePresenter implements FeedfmPlaylistContract.Presenter{

    private FeedfmPlaylistContract.View mPlaylistView;

    @Inject
    public FeedfmPlaylistPresenter(Context context) {
        super(context);
    }

    public void setPlaylistView(FeedfmPlaylistContract.View playlistView) {
        this.mPlaylistView = playlistView;
    }

    /**
     * The panel choice and the skip button state are set independently. For example, a null play
     * with canSkip false shows the station list and disables skip.
     */
    @Override
    public void loadCurrentView(Play currentPlay, Station currentStation, boolean canSkip) {
        // A null current play means nothing has started yet, so the station list is shown instead
        // of the player panel.
        if(currentPlay != null){
            mPlaylistView.showPlayerView(currentPlay.getAudioFile(), currentStation);
        }else{
            mPlaylistView.showPlaylistView();
        }

        if(canSkip){
            mPlaylistView.enableSkipButton();
        }else{
            mPlaylistView.disableSkipButton();
        }
    }

    /**
     * Stations are compared by id, not by reference, and currentStation must be non-null because
     * getId is called on it. Example: active id differs from the clicked id, so the view switches
     * to the clicked station; equal ids reuse the current station.
     */
    @Override
    public void playlistItemClick(Play currentPlay, Station currentStation, Station newStationClicked) {
        if(!currentStation.getId().equals(newStationClicked.getId())){
            mPlaylistView.showPlayerViewWithNewStation(newStationClicked);
        }else{
            showPlayerUsingCurrentStation(currentPlay, currentStation);
        }
    }

    /**
     * When the clicked station is already active but has no play yet, the player panel opens in
     * its empty state instead of showing song details.
     */
    private void showPlayerUsingCurrentStation(Play currentPlay, Station currentStation) {
        if(currentPlay != null){
            mPlaylistView.showPlayerView(currentPlay.getAudioFile(), currentStation);
        }else{
            mPlaylistView.showPlayerEmptyState(currentStation);
        }
    }
}
