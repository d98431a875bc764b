/*
 * Plays one video, received in the launching Intent, with ExoPlayer, and on one build flavor also
 * streams music from FeedAudioPlayer, with a single slider balancing the two volumes. onCreate
 * binds views, injects the presenter, turns the video's filename into a signed URL through that
 * presenter, and then requests the music player asynchronously. The video player is built in
 * onStart or onResume, depending on SDK level, and released in onPause. Its window and position
 * are kept in VideoPlayerViewModel so playback resumes where it stopped. Music-player listeners
 * drive song info, like/skip button state and the pause icon, and onDestroy removes them. A
 * finished video is marked watched through the presenter, and a playback error shows a dialog that
 * can close the screen.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.dependencyinjection.components.DaggerVideoPlayerComponent;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.util.DateUtil;

import fm.feed.android.playersdk.FeedAudioPlayer;
import fm.feed.android.playersdk.FeedPlayerService;
import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;

import javax.inject.Inject;

public class VideoPlayerActivity extends AppCompatActivity {

    private static final String TAG = VideoPlayerActivity.class.getSimpleName();
    /**
     * Passed with the video filename to buildVideoSingedUrl; the constant's name gives the unit as
     * hours.
     */
    private static final int VIDEO_EXPIRATION_TIME_IN_HOURS = 2;

    /**
     * Null whenever the activity is paused, because releasePlayer nulls it and initializePlayer
     * rebuilds it. setVideoPlayerVolume and onResume test it for null.
     */
    private SimpleExoPlayer mPlayer;
    private ComponentListener componentListener;
    /**
     * Carries currentWindow and playbackPosition from releasePlayer to the next initializePlayer.
     * Because it comes from ViewModelProviders, it also survives configuration recreation of the
     * activity.
     */
    private VideoPlayerViewModel mVideoPlayerViewModel;

    /**
     * Copied back from the player in releasePlayer, so a video the user paused stays paused when
     * the player is rebuilt on return.
     */
    private boolean mPlayWhenReady = true;
    private String mVideoPath;
    private Video mVideo;

    @BindView(R.id.exp_player) SimpleExoPlayerView mExoPlayerView;

    /**
     * Stays null until the AvailabilityListener callback delivers the player, and stays null on
     * flavors that never request it. The click handlers check it and show the connect dialog while
     * it is null.
     */
    private FeedAudioPlayer mFeedFmPlayer;
    /**
     * These four listener references are kept so onDestroy can remove the exact instances that
     * registerListeners added.
     */
    private FeedAudioPlayer.SkipListener mSkipListener;
    private FeedAudioPlayer.PlayListener mPlayListener;
    private FeedAudioPlayer.StationChangedListener mStationChangedListener;
    private FeedAudioPlayer.StateListener mStateListener;

    @Inject VideoPlayerPresenter mVideoPlayerPresenter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.progress_bar_feedfm) ProgressBar mProgressBarFeedFm;
    @BindView(R.id.progress_bar_play) ProgressBar mProgressBarPlay;
    @BindView(R.id.image_view_station_back) ImageView mImgViewStationBack;
    @BindView(R.id.image_view_station_next) ImageView mImgViewStationNext;
    @BindView(R.id.text_view_station_name) TextView mTxtViewStationName;
    @BindView(R.id.text_view_song) TextView mTxtViewSong;
    @BindView(R.id.text_view_album) TextView mTxtViewAlbum;
    @BindView(R.id.text_view_artist) TextView mTxtViewArtist;
    @BindView(R.id.text_view_song_progress) TextView mTxtViewSongProgress;
    @BindView(R.id.text_view_song_duration) TextView mTxtViewSongDuration;
    @BindView(R.id.button_dislike) ImageView mBtnDislike;
    @BindView(R.id.button_like) ImageView mBtnLike;
    @BindView(R.id.button_skip) ImageView mBtnSkip;
    @BindView(R.id.button_pause) ImageView mBtnPause;
    @BindView(R.id.play_again_layout) RelativeLayout mPlayAgainLayout;
    @BindView(R.id.video_player_container) RelativeLayout mVideoPlayerContainer;
    @BindView(R.id.feedfm_player_container) RelativeLayout mFeedFmPlayerContainer;
    @BindView(R.id.music_icon_container) RelativeLayout mMusicIconContainer;
    @BindView(R.id.seek_bar_volume) SeekBar mSeekBarVolume;

    /**
     * Index into getStationList(). It is reset to 0 when the player becomes available and wraps in
     * both directions in nextStationClick and backStationClick.
     */
    private int mStationsArrayPosition;
    /**
     * Set by the skip and dislike clicks, so showLimitedSkipsDialog only appears after the user
     * asked for a skip, not when the player reports lost skips on its own. The dialog clears it.
     */
    private boolean mSkipButtonPressed;
    /**
     * Slider position as a fraction, i/100f, from 0 to 1. initializePlayer reuses it to reapply
     * the balance to a rebuilt video player.
     */
    private float mVolumeProgress;
    /**
     * Refreshed from getDeviceMusicVolume on every slider change. It is the full level given to
     * whichever player is not being faded.
     */
    private float mMaxDeviceVolume;
    /**
     * Hides the video controller 6 seconds after the last interaction; see
     * resetPlayerControlsVisibilityTimer.
     */
    private Handler mVisibilityControlsHandler;
    /**
     * Replaced by a new Handler each time the snap timer starts. invalidateSliderTimer removes the
     * pending runnable from the latest one.
     */
    private Handler mSliderTimeoutHandler;
    /**
     * True while the music panel is toggled on with the music icon. Only then does the controller
     * visibility listener show and hide the panel along with the controller.
     */
    private boolean mMusicPlayerEnabled;

    /**
     * Runs 200 ms after the slider settles near the centre and snaps it to 50. setProgress
     * re-enters onProgressChanged with 0.5, which cancels any timer and gives both players full
     * volume.
     */
    Runnable mSliderTimerRunnable = new Runnable() {
        @Override
        public void run() {
            invalidateSliderTimer();
            mSeekBarVolume.setProgress(50);
        }
    };

    /**
     * The controller's play/pause and seek actions pass through here, so each one restarts the
     * hide timer before reaching the player. Repeat and shuffle requests are not applied to the
     * player.
     */
    ControlDispatcher mControlDispatcher = new ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(Player player, boolean b) {
            resetPlayerControlsVisibilityTimer();
            player.setPlayWhenReady(b);
            return false;
        }

        @Override
        public boolean dispatchSeekTo(Player player, int i, long l) {
            resetPlayerControlsVisibilityTimer();
            player.seekTo(i, l);
            return false;
        }

        @Override
        public boolean dispatchSetRepeatMode(Player player, int i) {
            return false;
        }

        @Override
        public boolean dispatchSetShuffleModeEnabled(Player player, boolean b) {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        configureViews();
        // Injection has to happen before getVideoPathFromExtras, which calls the injected
        // presenter.
        setActivityGraph();

        // Setup model
        mVideoPlayerViewModel = ViewModelProviders.of(this).get(VideoPlayerViewModel.class);
        // Created before onStart so initializePlayer can attach it as both event and video debug
        // listener.
        componentListener = new ComponentListener();
        getVideoPathFromExtras();
        initFeedFmPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setActivityGraph() {
        DaggerVideoPlayerComponent.builder()
                                  .appComponent(((CoreApplication) getApplication()).getApplicationComponent())
                                  .videoModule(new VideoModule())
                                  .build()
                                  .inject(this);
    }

    /**
     * Creates the hide-timer handler and starts the first 6-second countdown. Any earlier call to
     * resetPlayerControlsVisibilityTimer does nothing because the handler is still null.
     */
    protected void configureViews() {
        mVisibilityControlsHandler = new Handler();
        resetPlayerControlsVisibilityTimer();

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true); //show the home icon
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back); //set back arrow icon
        }
    }

    private void initFeedFmPlayer() {
        // The music player is only offered for the lateraltrainer brand
        if (BuildConfig.FLAVOR_brand.equals("lateraltrainer")) {
            mMusicIconContainer.setVisibility(View.VISIBLE);
            disableLikeAndSkipButtons();
            // The player arrives asynchronously. Until then mFeedFmPlayer stays null, and the like
            // and skip buttons stay disabled.
            FeedPlayerService.getInstance(new FeedAudioPlayer.AvailabilityListener() {
                @Override
                public void onPlayerAvailable(FeedAudioPlayer player) {
                    mFeedFmPlayer = player;
                    // Stations are prepared and the index is reset to 0 to match, so next/back
                    // step from the first station.
                    mFeedFmPlayer.prepareStations();
                    mStationsArrayPosition = 0;
                    mFeedFmPlayer.prepareToPlay(new FeedAudioPlayer.MusicQueuedListener() {
                        @Override
                        public void onMusicQueued() {
                            showSongInfo();
                            checkFeedFmPlayerState();
                        }
                    });
                    // Song info is refreshed right away and again in onMusicQueued. This covers a
                    // play that already exists as well as one that is queued later.
                    showSongInfo();
                    checkFeedFmPlayerState();
                    registerListeners();
                    // With no current play the buttons stay disabled. The PLAYING state listener
                    // enables them later.
                    if (mFeedFmPlayer.getCurrentPlay() != null) {
                        enableLikeAndSkipButtons();
                    }
                }

                @Override
                public void onPlayerUnavailable(Exception e) {

                }
            });
        } else {
            mMusicIconContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Half alpha marks the three buttons as disabled; enableLikeAndSkipButtons restores full
     * alpha.
     */
    private void disableLikeAndSkipButtons() {
        mBtnLike.setEnabled(false);
        mBtnDislike.setEnabled(false);
        mBtnSkip.setEnabled(false);
        mBtnDislike.setAlpha(0.5f);
        mBtnLike.setAlpha(0.5f);
        mBtnSkip.setAlpha(0.5f);
    }

    /**
     * Must run only after mFeedFmPlayer is set. The volume seek bar listener is also attached
     * here, so the slider does nothing on flavors that never get a music player.
     */
    private void registerListeners() {
        mFeedFmPlayer.addSkipListener(mSkipListener = new FeedAudioPlayer.SkipListener() {
            // Song info is refreshed whether or not the skip succeeded.
            public void requestCompleted(boolean success) {
                showSongInfo();
            }
        });
        mFeedFmPlayer.addPlayListener(mPlayListener = new FeedAudioPlayer.PlayListener() {
            public void onSkipStatusChanged(boolean canSkip) {
                // Losing skips disables the button. The dialog then appears only if
                // mSkipButtonPressed was set by a skip or dislike click.
                if (canSkip) {
                    enableSkipButton();
                } else {
                    disableSkipButton();
                    showLimitedSkipsDialog();
                }
            }

            public void onProgressUpdate(Play play, float currentSeconds, float totalSeconds) {
                // The SDK reports seconds, converted here to milliseconds; for example 95.5 of 210
                // seconds gives progress 95500 out of a maximum of 210000.
                mTxtViewSongProgress.setText(DateUtil.getTimeFormatWithoutHour((long) (currentSeconds * 1000)));
                mProgressBarFeedFm.setMax((int) (totalSeconds * 1000));
                mProgressBarFeedFm.setProgress((int) (currentSeconds * 1000));
            }

            public void onPlayStarted(Play play) {
                showSongInfo();
                checkFeedFmPlayerState();
            }
        });

        mSeekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d(TAG, "DEBUG SLIDER: " + i);
                resetPlayerControlsVisibilityTimer();
                // Slider range is 0 to 100, so i = 30 gives 0.3, which keeps the video at full
                // level and sets the music to 0.6 of the device level.
                mVolumeProgress = i / 100f;
                mMaxDeviceVolume = getDeviceMusicVolume();
                // The snap timer is armed or cancelled before volumes are applied, so volumes
                // follow the current position until the snap moves it.
                initAudioBalanceMagneticCenter(mVolumeProgress);
                handleMusicAndVideoVolume(mVolumeProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starts at the centre, where both players get the full level once the listener runs at
        // 50.
        mSeekBarVolume.setProgress(50);

        mFeedFmPlayer.addStationChangedListener(mStationChangedListener = new FeedAudioPlayer.StationChangedListener() {
            public void onStationChanged(Station station) { }
        });
        mFeedFmPlayer.addStateListener(mStateListener = new FeedAudioPlayer.StateListener() {
            public void onStateChanged(FeedAudioPlayer.State state) {
                // Stalled or waiting shows a spinner in place of the pause button. PLAYING enables
                // the buttons, shows the pause icon and refreshes info and artwork. PAUSED and
                // READY_TO_PLAY show the play icon. Other states change nothing.
                if ((state == FeedAudioPlayer.State.STALLED) || (state == FeedAudioPlayer.State.WAITING_FOR_ITEM)) {
                    showPlayProgressBar();
                } else if (state == FeedAudioPlayer.State.PLAYING) {
                    hidePlayProgressBar();
                    enableLikeAndSkipButtons();
                    mBtnPause.setImageResource(R.drawable.ic_music_pause);
                    showSongInfo();
                    updateFeedfmNotification();
                } else if (state == FeedAudioPlayer.State.PAUSED) {
                    hidePlayProgressBar();
                    mBtnPause.setImageResource(R.drawable.ic_music_play);
                } else if (state == FeedAudioPlayer.State.READY_TO_PLAY) {
                    hidePlayProgressBar();
                    mBtnPause.setImageResource(R.drawable.ic_music_play);
                }
            }
        });
    }

    /**
     * The scaled value is the stream maximum times 6.6666665, divided by 100. For example, a
     * maximum of 25 gives about 1.67 and a maximum of 7 gives about 0.47.
     */
    private float getDeviceMusicVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = 15; // Fallback when the audio service is unavailable
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //Max volume for music
        }

        // Scales the maximum music stream volume so that a maximum of 15 maps to about 1
        float volumeFixRatio = 6.6666665f;
        return (((float) maxVolume * volumeFixRatio) / 100f);
    }

    /**
     * i/100f with i = 50 is exactly 0.5, so the centre branch is reached. The three branches cover
     * every slider value from 0 to 100.
     */
    private void handleMusicAndVideoVolume(float progress) {
        // The slider splits one volume level between the two players. Left of centre only the
        // music fades, right of centre only the video fades, and at centre both play at full
        // level. With mMaxDeviceVolume 1, progress 0.25 gives video 1 and music 0.5, and progress
        // 0.75 gives music 1 and video 0.5.
        if (progress == 0.5) {  // This is the same magnetic center, so use normal value to both (max progress value)
            setVideoPlayerVolume(mMaxDeviceVolume);
            setFeedfmVolume(mMaxDeviceVolume);
        } else if (progress < 0.5) { // Slider to the left, use normal device volume for video player
            setVideoPlayerVolume(mMaxDeviceVolume);
            setFeedfmVolume(2 * progress * mMaxDeviceVolume); // Decrease the music volume
        } else if (progress > 0.5) { // Slider to the right, use normal device volume for music
            setFeedfmVolume(mMaxDeviceVolume); // Keep the max music volume
            setVideoPlayerVolume(2 * (1 - progress) * mMaxDeviceVolume); // Use a balanced volume for video player
        }
    }

    /**
     * Does nothing until the music player is available.
     */
    private void setFeedfmVolume(float value) {
        if (mFeedFmPlayer != null) {
            mFeedFmPlayer.setVolume(value);
        }

    }

    /**
     * Does nothing while the video player is released during a pause.
     */
    private void setVideoPlayerVolume(float value) {
        if (mPlayer != null) {
            mPlayer.setVolume(value);
        }
    }

    /**
     * Because of float rounding, 45/100f is not above 0.45 and 55/100f is not below 0.55. So only
     * slider values 46 to 54, other than 50, arm the snap timer.
     */
    private void initAudioBalanceMagneticCenter(float progress) {
        // Close to the center the slider snaps back to 0.5 after a short timeout
        invalidateSliderTimer();
        if (progress > 0.45 && progress < 0.55 && progress != 0.5) {
            startVideoMusicSliderTimer();
        } else { // If the progress changes just before the timeout
            invalidateSliderTimer();
        }
    }

    /**
     * A fresh Handler is created each time, and the delay is 200 ms.
     */
    private void startVideoMusicSliderTimer() {
        mSliderTimeoutHandler = new Handler();
        mSliderTimeoutHandler.postDelayed(mSliderTimerRunnable, 200);
    }

    private void invalidateSliderTimer() {
        if (mSliderTimeoutHandler != null) {
            mSliderTimeoutHandler.removeCallbacks(mSliderTimerRunnable);
        }
    }

    private void updateFeedfmNotification() {
        // State callbacks can arrive after the activity is gone; this check keeps assignLockScreen
        // from starting a Glide load for a destroyed activity.
        if (!isDestroyed()) {
            assignLockScreen();
        }
    }

    /**
     * Reads the active station's background_image_url option. A non-String value throws
     * ClassCastException, which leaves imageUrl null and falls back to the bundled drawable. A URL
     * is loaded asynchronously, and setArtwork runs only when the bitmap arrives.
     */
    private void assignLockScreen() {
        String imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = (String) mFeedFmPlayer.getActiveStation().getOption("background_image_url");
        } catch (ClassCastException ce) {
        }

        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mFeedFmPlayer.setArtwork(resource);
                }
            });
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_imag_detail);
            mFeedFmPlayer.setArtwork(bitmap);
        }
    }

    /**
     * The spinner takes the pause button's place while buffering; hidePlayProgressBar reverses
     * this.
     */
    private void showPlayProgressBar() {
        mProgressBarPlay.setVisibility(View.VISIBLE);
        mBtnPause.setVisibility(View.GONE);
    }

    private void hidePlayProgressBar() {
        mProgressBarPlay.setVisibility(View.GONE);
        mBtnPause.setVisibility(View.VISIBLE);
    }

    private void enableLikeAndSkipButtons() {
        mBtnLike.setEnabled(true);
        mBtnDislike.setEnabled(true);
        mBtnSkip.setEnabled(true);
        mBtnDislike.setAlpha(1f);
        mBtnLike.setAlpha(1f);
        // The skip button's enabled state and alpha depend on canSkip(), so they are left to
        // checkSkipButtonState rather than forced on here.
        checkSkipButtonState();
    }

    /**
     * States other than these three leave the current icon unchanged.
     */
    private void checkFeedFmPlayerState() {
        if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED) {
            mBtnPause.setImageResource(R.drawable.ic_music_play);
        } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING) {
            mBtnPause.setImageResource(R.drawable.ic_music_pause);
        } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY) {
            mBtnPause.setImageResource(R.drawable.ic_music_play);
        }
    }

    /**
     * Does nothing without a current play. Otherwise it fills in station, artist, song, album and
     * duration (for example 183 seconds becomes 183000 ms before formatting), then sets the like
     * icons.
     */
    private void showSongInfo() {
        Play currentPlay = mFeedFmPlayer.getCurrentPlay();
        if (currentPlay != null) {
            mTxtViewStationName.setText(mFeedFmPlayer.getActiveStation().getName());
            AudioFile audioFile = currentPlay.getAudioFile();
            mTxtViewArtist.setText(audioFile.getArtist().getName());
            mTxtViewSong.setText(audioFile.getTrack().getTitle());
            mTxtViewAlbum.setText(audioFile.getRelease().getTitle());
            mTxtViewSongDuration.setText(DateUtil.getTimeFormatWithoutHour((long) (audioFile.getDurationInSeconds() * 1000)));
            initSongLikeState(audioFile);
        }
    }

    /**
     * The like and dislike icons are set independently from the audio file's two flags.
     */
    private void initSongLikeState(AudioFile audioFile) {
        if (audioFile.isLiked()) {
            mBtnLike.setImageResource(R.drawable.ic_music_like_active);
        } else {
            mBtnLike.setImageResource(R.drawable.ic_music_like);
        }
        if (audioFile.isDisliked()) {
            mBtnDislike.setImageResource(R.drawable.ic_music_dislike_active);
        } else {
            mBtnDislike.setImageResource(R.drawable.ic_music_dislike);
        }
    }

    @OnClick(R.id.music_icon_container)
    public void musicIconClick() {
        // The panel's own visibility decides the toggle, and mMusicPlayerEnabled is kept in step
        // so the controller listener knows whether to show the panel.
        if (mFeedFmPlayerContainer.getVisibility() == View.GONE) {
            enableFeedFmMusicIcon();
            setFeedFmPlayerVisible();
        } else {
            disableFeedFmMusicIcon();
            setFeedFmPlayerInvisible();
        }
    }

    private void enableFeedFmMusicIcon() {
        mMusicPlayerEnabled = true;
        mMusicIconContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.feedfm_music_icon_selected_color, null));
    }

    private void disableFeedFmMusicIcon() {
        mMusicPlayerEnabled = false;
        mMusicIconContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.feedfm_music_icon_unselected_color, null));
    }

    private void setFeedFmPlayerInvisible() {
        mFeedFmPlayerContainer.setVisibility(View.GONE);
    }

    private void setFeedFmPlayerVisible() {
        mFeedFmPlayerContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.image_view_station_next)
    public void nextStationClick() {
        resetPlayerControlsVisibilityTimer();
        if (mFeedFmPlayer != null) {
            // Wraps forward; with three stations, index 2 becomes 3, equal to the size, and resets
            // to 0. play() then starts the new station.
            mStationsArrayPosition++;
            if (mStationsArrayPosition == mFeedFmPlayer.getStationList().size()) {
                mStationsArrayPosition = 0;
            }
            mFeedFmPlayer.setActiveStation(mFeedFmPlayer.getStationList().get(mStationsArrayPosition));
            mFeedFmPlayer.play();
        } else {
            showCantConnectBowflexRadioDialog();
        }
    }

    @OnClick(R.id.image_view_station_back)
    public void backStationClick() {
        resetPlayerControlsVisibilityTimer();
        if (mFeedFmPlayer != null) {
            mStationsArrayPosition--;
            // Wraps backward; index 0 becomes -1 and is set to the last station, size - 1.
            if (mStationsArrayPosition < 0) {
                mStationsArrayPosition = mFeedFmPlayer.getStationList().size() - 1;
            }
            mFeedFmPlayer.setActiveStation(mFeedFmPlayer.getStationList().get(mStationsArrayPosition));
            mFeedFmPlayer.play();
        } else {
            showCantConnectBowflexRadioDialog();
        }
    }

    @OnClick(R.id.button_pause)
    public void pauseClick() {
        resetPlayerControlsVisibilityTimer();
        if (mFeedFmPlayer != null) {
            // In STALLED, WAITING_FOR_ITEM or other states the tap does nothing.
            if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PAUSED) {
                mFeedFmPlayer.play();
            } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.PLAYING) {
                mFeedFmPlayer.pause();
            } else if (mFeedFmPlayer.getState() == FeedAudioPlayer.State.READY_TO_PLAY) {
                mFeedFmPlayer.play();
            }
        } else {
            showCantConnectBowflexRadioDialog();
        }

    }

    @OnClick(R.id.button_skip)
    public void skipClick() {
        resetPlayerControlsVisibilityTimer();
        // Needs both a network connection and a music player. When skipping is allowed, the result
        // comes back through the SkipListener; otherwise the button is disabled and the limit
        // dialog shows at once.
        if (isNetworkAvailable()
            && mFeedFmPlayer != null) {
            if (mFeedFmPlayer.canSkip()) {
                mSkipButtonPressed = true;
                mFeedFmPlayer.skip();
            } else {
                mSkipButtonPressed = true;
                disableSkipButton();
                showLimitedSkipsDialog();
            }
        } else {
            showCantConnectBowflexRadioDialog();
        }
    }

    /**
     * A missing player counts as not skippable, so the button is disabled.
     */
    private void checkSkipButtonState() {
        if (mFeedFmPlayer != null
            && mFeedFmPlayer.canSkip()) {
            enableSkipButton();
        } else {
            disableSkipButton();
        }
    }

    public void enableSkipButton() {
        // Public and null-guarded, so it can be called when the bound view is absent.
        if (mBtnSkip != null) {
            mBtnSkip.setEnabled(true);
            mBtnSkip.setAlpha(1f);
        }
    }

    public void disableSkipButton() {
        if (mBtnSkip != null) {
            mBtnSkip.setEnabled(false);
            mBtnSkip.setAlpha(0.5f);
        }
    }

    private void showLimitedSkipsDialog() {
        if (mSkipButtonPressed) {
            // The flag is cleared after showing, so each press produces at most one dialog.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_Alert);
            alertDialogBuilder.setTitle(R.string.feedfm_playlist_skip_limited_dialog_title);
            alertDialogBuilder.setMessage(R.string.feedfm_playlist_skip_limited_dialog_message);
            alertDialogBuilder.setPositiveButton(R.string.ok_label, null);
            alertDialogBuilder.show();
            mSkipButtonPressed = false;
        }
    }

    @OnClick(R.id.button_like)
    public void likeClick() {
        resetPlayerControlsVisibilityTimer();
        // Toggles using the current audio file's liked flag. initSongLikeState then sets both
        // icons again from the audio file's flags.
        if (mFeedFmPlayer != null
            && mFeedFmPlayer.getCurrentPlay() != null) {
            if (!mFeedFmPlayer.getCurrentPlay().getAudioFile().isLiked()) {
                mFeedFmPlayer.like();
                mBtnLike.setImageResource(R.drawable.ic_music_like_active);
            } else {
                mFeedFmPlayer.unlike();
                mBtnLike.setImageResource(R.drawable.ic_music_like);
            }
            initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
        } else {
            showCantConnectBowflexRadioDialog();
        }
    }

    @OnClick(R.id.button_dislike)
    public void dislikeClick() {
        resetPlayerControlsVisibilityTimer();
        if (mFeedFmPlayer != null
            && mFeedFmPlayer.getCurrentPlay() != null) {

            // Setting the flag first means a skip-limit change caused by the dislike also shows
            // the dialog.
            mSkipButtonPressed = true;  // Treat the dislike button as the skip button ( It can say that you exceed the skip count )
            if (!mFeedFmPlayer.getCurrentPlay().getAudioFile().isDisliked()) {
                mFeedFmPlayer.dislike();
                mBtnDislike.setImageResource(R.drawable.ic_music_dislike_active);
            } else {
                mFeedFmPlayer.unlike();
                mBtnDislike.setImageResource(R.drawable.ic_music_dislike);
            }
            initSongLikeState(mFeedFmPlayer.getCurrentPlay().getAudioFile());
        } else {
            showCantConnectBowflexRadioDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Above SDK 23 the player is built in onStart. onResume builds it for SDK 23 and below, or
        // if it is still null.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi();
        if ((Util.SDK_INT <= 23 || mPlayer == null)) {
            initializePlayer();
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Reapplied on every resume. The immersive-sticky flag lets the bars reappear briefly on a
        // swipe and then hide again.
        mExoPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                                             | View.SYSTEM_UI_FLAG_FULLSCREEN
                                             | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                             | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                             | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                             | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void getVideoPathFromExtras() {
        // Reads the Video parcelable under "VIDEO_KEY" and builds the signed URL from
        // getHiResVideoFilename_En() with the two-hour constant.
        mVideo = getIntent().getParcelableExtra("VIDEO_KEY");
        mVideoPath = mVideoPlayerPresenter.buildVideoSingedUrl(mVideo.getHiResVideoFilename_En(), VIDEO_EXPIRATION_TIME_IN_HOURS);
    }

    private void initializePlayer() {
        // The player is only created when absent. It restores playWhenReady and the view model's
        // window and position before prepare runs below.
        if (mPlayer == null) {
            mPlayer = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            mExoPlayerView.setPlayer(mPlayer);
            // The controller's own timeout is off, so only resetPlayerControlsVisibilityTimer
            // hides it.
            mExoPlayerView.setControllerShowTimeoutMs(0); // Never hide the controller
            mExoPlayerView.setControlDispatcher(mControlDispatcher);
            mExoPlayerView.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
                // The toolbar always follows the controller's visibility. The music panel follows
                // it only while the music icon is toggled on.
                @Override
                public void onVisibilityChange(int visibility) {
                    if (visibility == View.VISIBLE) {
                        resetPlayerControlsVisibilityTimer();
                        mToolbar.setVisibility(View.VISIBLE);
                        if (mMusicPlayerEnabled) {
                            setFeedFmPlayerVisible();
                        }
                    } else {
                        mToolbar.setVisibility(View.GONE);
                        if (mMusicPlayerEnabled) {
                            setFeedFmPlayerInvisible();
                        }
                    }
                }
            });
            mPlayer.setPlayWhenReady(mPlayWhenReady);
            mPlayer.seekTo(mVideoPlayerViewModel.currentWindow, mVideoPlayerViewModel.playbackPosition);
            mPlayer.addListener(componentListener);
            mPlayer.setVideoDebugListener(componentListener);
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(mVideoPath));

        // prepare's second argument resets the position. A saved position above 0 keeps the seekTo
        // above; otherwise playback starts from the default position.
        if (mVideoPlayerViewModel.playbackPosition > 0) {
            mPlayer.prepare(mediaSource, false, false);
        } else {
            mPlayer.prepare(mediaSource, true, false);
        }
        // The player is rebuilt after every pause, so a volume must be re-applied here. Once the
        // music player exists, this applies the same slider balance as the seek bar listener.
        if (mPlayer != null && mFeedFmPlayer != null) {
            handleMusicAndVideoVolume(mVolumeProgress);
        }
    }

    private void resetPlayerControlsVisibilityTimer() {
        // Removing before posting keeps at most one pending hide, so the 6000 ms count restarts
        // from the latest interaction.
        if (mVisibilityControlsHandler != null) {
            mVisibilityControlsHandler.removeCallbacks(mPlayersVisibilityRunnable);
            mVisibilityControlsHandler.postDelayed(mPlayersVisibilityRunnable, 6000);
        }
    }

    /**
     * Hides the controller, which through the visibility listener also hides the toolbar and, when
     * enabled, the music panel.
     */
    Runnable mPlayersVisibilityRunnable = new Runnable() {
        @Override
        public void run() {
            mExoPlayerView.hideController();
        }
    };

    private MediaSource buildMediaSource(Uri uri) {
        // Builds a progressive HTTP source with the default extractors. The null handler and
        // listener mean the source reports no load events here.
        return new ExtractorMediaSource(uri, new DefaultHttpDataSourceFactory("ua"),
                new DefaultExtractorsFactory(), null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here makes every resume rebuild the player from the saved state. Removing the
        // hide callback stops it from touching the view while paused.
        releasePlayer();
        mVisibilityControlsHandler.removeCallbacks(mPlayersVisibilityRunnable);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // State is read before release(). Nulling mPlayer makes initializePlayer rebuild it
            // and setVideoPlayerVolume skip it.
            mPlayWhenReady = mPlayer.getPlayWhenReady();
            mVideoPlayerViewModel.currentWindow = mPlayer.getCurrentWindowIndex();
            mVideoPlayerViewModel.playbackPosition = mPlayer.getCurrentPosition();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @OnClick(R.id.play_again_layout)
    public void playAgainLayoutClick(){
        // Empty onClick
    }

    @OnClick(R.id.replay_image_view)
    public void replayImageViewClick() {
        // Restarts from the beginning and hides the replay overlay that STATE_ENDED showed.
        mPlayer.seekTo(0);
        mPlayer.setPlayWhenReady(true);
        mPlayAgainLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the screen, but every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showInternetErrorDialog() {
        // Not cancellable, so the user must choose. Cancel finishes the activity, while Settings
        // opens the system settings and leaves this screen open.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.home_videos_internet_error_title));
        builder.setMessage(getString(R.string.home_videos_internet_error_message));
        builder.setNegativeButton(R.string.cancel_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                VideoPlayerActivity.this.finish();
            }
        });
        builder.setPositiveButton(R.string.settings_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private void showServerErrorDialog() {
        // Not cancellable, and its only button finishes the activity.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.home_videos_server_error_title));
        builder.setMessage(getString(R.string.home_videos_server_error_message));
        builder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                VideoPlayerActivity.this.finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                                                          getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or when the active network is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showCantConnectBowflexRadioDialog() {
        // A simple notice whose OK button only dismisses it; it is used whenever the music player
        // is null or a skip has no network.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_Alert);
        alertDialogBuilder.setTitle(getString(R.string.feedfm_cant_connect_dialog_title));
        alertDialogBuilder.setMessage(getString(R.string.feedfm_cant_connect_dialog_message));
        alertDialogBuilder.setPositiveButton(getString(R.string.ok_label), null);
        alertDialogBuilder.show();
    }

    @Override
    protected void onDestroy() {
        // The same listener instances stored by registerListeners are removed before the activity
        // is torn down.
        if (mFeedFmPlayer != null) {
            mFeedFmPlayer.removeSkipListener(mSkipListener);
            mFeedFmPlayer.removePlayListener(mPlayListener);
            mFeedFmPlayer.removeStationChangedListener(mStationChangedListener);
            mFeedFmPlayer.removeStateListener(mStateListener);
        }
        super.onDestroy();
    }

    /**
     * Receives player state and error events plus video renderer debug events. Only state changes
     * and errors affect the UI; the other callbacks log or do nothing.
     */
    private class ComponentListener implements Player.EventListener, VideoRendererEventListener {

        // Player.EventListener implementation
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String stateString;
            // BUFFERING shows the spinner and READY hides it. ENDED shows the replay overlay and
            // has the presenter store the video as watched. IDLE and unknown states only log.
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case ExoPlayer.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY     -";
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case ExoPlayer.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    mPlayAgainLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mVideoPlayerPresenter.saveVideoIsWatchedStateInDatabase(mVideo);
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            Log.d(TAG, "changed state to " + stateString
                       + " playWhenReady: " + playWhenReady);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.d(TAG, "onPlayerError: " + error.getMessage());
            // The dialog is chosen by connectivity: with a connection the failure is shown as a
            // server error, without one as an internet error offering settings.
            if (isNetworkAvailable()) {
                showServerErrorDialog();
            } else {
                showInternetErrorDialog();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.d(TAG, "onPlaybackParametersChanged: " + playbackParameters.toString());
        }

        @Override
        public void onSeekProcessed() {
        }

        /**
         * These video renderer callbacks are required by VideoRendererEventListener but take no
         * action here.
         */
        @Override
        public void onVideoEnabled(DecoderCounters counters) {
        }

        @Override
        public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                              long initializationDurationMs) {
        }

        @Override
        public void onVideoInputFormatChanged(Format format) {
        }

        @Override
        public void onDroppedFrames(int count, long elapsedMs) {
            Log.d(TAG, "onDroppedFrames: count = " + count + " - elapsedMS = " + elapsedMs);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
        }

        @Override
        public void onRenderedFirstFrame(Surface surface) {
            Log.d(TAG, "onRenderedFirstFrame");
        }

        @Override
        public void onVideoDisabled(DecoderCounters counters) {
        }

    }

}
