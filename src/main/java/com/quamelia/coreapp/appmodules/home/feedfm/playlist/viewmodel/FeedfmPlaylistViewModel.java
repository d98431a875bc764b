/*
 * Holds the current audio file, its station and whether the player view is showing, kept across
 * configuration changes.
 */
package com.quamelia.coreapp.appmodules.home.feedfm.playlist.viewmodel;

import android.arch.lifecycle.ViewModel;

import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Station;

public class FeedfmPlaylistViewModel extends ViewModel {

    public AudioFile mAudioFile;
    public boolean mIsInPlayerView;
    public Station mStation;

}
