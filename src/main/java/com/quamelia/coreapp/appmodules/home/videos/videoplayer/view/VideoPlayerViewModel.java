/*
 * Keeps a playback position and window index in a ViewModel, which outlives activity recreation.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import android.arch.lifecycle.ViewModel;

public class VideoPlayerViewModel extends ViewModel {
    public long playbackPosition;
    public int currentWindow;
}
