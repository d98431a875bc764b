/*
 * Finds the video player activity's views under a root view, assigns them to the activity's
 * fields, and attaches click listeners that forward to the activity's handler methods; unbind()
 * undoes all of this. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one. The shared state is the target plus the nine retained view
 * fields, one for each view that got a listener. That state lets unbind() detach the listeners
 * later. Bindings can be cleared only once, because a second unbind() call finds target null and
 * throws.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.quamelia.coreapp.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind(), and a null value means the bindings are already
     * cleared.
     */
    private VideoPlayerActivity target;

    /**
     * Each of these nine fields keeps a view that received a click listener, so unbind() can
     * remove that listener later, even for a view the activity has no field for.
     */
    private View view2131296646;
    private View view2131296692;
    private View view2131296339;
    private View view2131296337;
    private View view2131296336;
    private View view2131296342;
    private View view2131296567;
    private View view2131296569;
    private View view2131296730;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content must
        // already be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType looks up the view and casts it in one step; the
        // quoted text names the field in the exception raised when the view is missing.
        target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exp_player, "field 'mExoPlayerView'", SimpleExoPlayerView.class);
        // The view is looked up once, then both cast into the field and given a listener; the
        // message names both the field and the handler, because a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.music_icon_container, "field 'mMusicIconContainer' and method 'musicIconClick'");
        target.mMusicIconContainer = Utils.castView(view, R.id.music_icon_container, "field 'mMusicIconContainer'", RelativeLayout.class);
        // Without this reference unbind() could not reach the view to clear its listener.
        view2131296646 = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks until a reset posted to
        // the main thread runs, so a rapid double tap calls musicIconClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.musicIconClick();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.play_again_layout, "field 'mPlayAgainLayout' and method 'playAgainLayoutClick'");
        target.mPlayAgainLayout = Utils.castView(view, R.id.play_again_layout, "field 'mPlayAgainLayout'", RelativeLayout.class);
        view2131296692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAgainLayoutClick();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.button_pause, "field 'mBtnPause' and method 'pauseClick'");
        target.mBtnPause = Utils.castView(view, R.id.button_pause, "field 'mBtnPause'", ImageView.class);
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pauseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_like, "field 'mBtnLike' and method 'likeClick'");
        target.mBtnLike = Utils.castView(view, R.id.button_like, "field 'mBtnLike'", ImageView.class);
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.likeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_dislike, "field 'mBtnDislike' and method 'dislikeClick'");
        target.mBtnDislike = Utils.castView(view, R.id.button_dislike, "field 'mBtnDislike'", ImageView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dislikeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_skip, "field 'mBtnSkip' and method 'skipClick'");
        target.mBtnSkip = Utils.castView(view, R.id.button_skip, "field 'mBtnSkip'", ImageView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipClick();
            }
        });
        // These text, progress and seek bar views get no listeners, so only the activity field
        // refers to them and unbind() just nulls that field.
        target.mTxtViewSong = Utils.findRequiredViewAsType(source, R.id.text_view_song, "field 'mTxtViewSong'", TextView.class);
        target.mTxtViewArtist = Utils.findRequiredViewAsType(source, R.id.text_view_artist, "field 'mTxtViewArtist'", TextView.class);
        target.mTxtViewAlbum = Utils.findRequiredViewAsType(source, R.id.text_view_album, "field 'mTxtViewAlbum'", TextView.class);
        target.mTxtViewSongDuration = Utils.findRequiredViewAsType(source, R.id.text_view_song_duration, "field 'mTxtViewSongDuration'", TextView.class);
        target.mTxtViewSongProgress = Utils.findRequiredViewAsType(source, R.id.text_view_song_progress, "field 'mTxtViewSongProgress'", TextView.class);
        target.mProgressBarFeedFm = Utils.findRequiredViewAsType(source, R.id.progress_bar_feedfm, "field 'mProgressBarFeedFm'", ProgressBar.class);
        target.mSeekBarVolume = Utils.findRequiredViewAsType(source, R.id.seek_bar_volume, "field 'mSeekBarVolume'", SeekBar.class);
        target.mTxtViewStationName = Utils.findRequiredViewAsType(source, R.id.text_view_station_name, "field 'mTxtViewStationName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_view_station_back, "field 'mImgViewStationBack' and method 'backStationClick'");
        target.mImgViewStationBack = Utils.castView(view, R.id.image_view_station_back, "field 'mImgViewStationBack'", ImageView.class);
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backStationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_station_next, "field 'mImgViewStationNext' and method 'nextStationClick'");
        target.mImgViewStationNext = Utils.castView(view, R.id.image_view_station_next, "field 'mImgViewStationNext'", ImageView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextStationClick();
            }
        });
        target.mFeedFmPlayerContainer = Utils.findRequiredViewAsType(source, R.id.feedfm_player_container, "field 'mFeedFmPlayerContainer'", RelativeLayout.class);
        target.mVideoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.video_player_container, "field 'mVideoPlayerContainer'", RelativeLayout.class);
        target.mProgressBarPlay = Utils.findRequiredViewAsType(source, R.id.progress_bar_play, "field 'mProgressBarPlay'", ProgressBar.class);
        // This view is bound only for its click handler; the activity has no field for it, so
        // view2131296730 is the only reference unbind() can use.
        view = Utils.findRequiredView(source, R.id.replay_image_view, "method 'replayImageViewClick'");
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replayImageViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and cleared before any other work, so a repeated call fails fast at
        // the null check instead of nulling the fields twice.
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not use any of these fields, because every bound view
        // field is null until a new binding is made.
        target.mExoPlayerView = null;
        target.mMusicIconContainer = null;
        target.mProgressBar = null;
        target.mPlayAgainLayout = null;
        target.mToolbar = null;
        target.mBtnPause = null;
        target.mBtnLike = null;
        target.mBtnDislike = null;
        target.mBtnSkip = null;
        target.mTxtViewSong = null;
        target.mTxtViewArtist = null;
        target.mTxtViewAlbum = null;
        target.mTxtViewSongDuration = null;
        target.mTxtViewSongProgress = null;
        target.mProgressBarFeedFm = null;
        target.mSeekBarVolume = null;
        target.mTxtViewStationName = null;
        target.mImgViewStationBack = null;
        target.mImgViewStationNext = null;
        target.mFeedFmPlayerContainer = null;
        target.mVideoPlayerContainer = null;
        target.mProgressBarPlay = null;

        // Removing each listener drops the anonymous listener that captured target, so the views
        // no longer reach the activity through it.
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
    }
}
