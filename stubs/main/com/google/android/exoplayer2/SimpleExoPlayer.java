/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) at the 2.6-era API the video player
 * calls; the served releases no longer have it. Plays through android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one media source through a MediaPlayer: buffering while it prepares, ready once prepared,
 * ended when it completes; errors reach the listeners as ExoPlaybackException.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final List<Player.EventListener> mListeners = new ArrayList<>();
    private VideoRendererEventListener mVideoListener;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private boolean mPlayWhenReady;
    private int mState = STATE_IDLE;
    private int mWindowIndex;
    private long mPendingPositionMs;
    private float mVolume = 1f;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        mListeners.add(listener);
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        mVideoListener = listener;
    }

    /** Shows the video on the holder's surface; called by SimpleExoPlayerView. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    /**
     * resetState is ignored here, and no listener ever gets onTimelineChanged, onTracksChanged or
     * onLoadingChanged, unlike ExoPlayer, which reports the prepared timeline and tracks.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        if (resetPosition) {
            mPendingPositionMs = 0;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setVolume(mVolume, mVolume);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mPendingPositionMs > 0) {
                    mp.seekTo((int) mPendingPositionMs);
                }
                if (mVideoListener != null) {
                    // Width and height are read once, when preparing ends, and the rotation of 0
                    // and pixel ratio of 1 are fixed values, where ExoPlayer reports those of the
                    // video's format.
                    mVideoListener.onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight(), 0, 1f);
                }
                setState(STATE_READY);
                if (mPlayWhenReady) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPendingPositionMs = mp.getDuration();
                setState(STATE_ENDED);
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(new ExoPlaybackException("Playback error " + what + "/" + extra, null));
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(mediaSource.getUri().toString());
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            setState(STATE_BUFFERING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(new ExoPlaybackException("Source error: " + e.getMessage(), e));
        }
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        setState(STATE_IDLE);
        for (Player.EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerError(error);
        }
    }

    private void setState(int state) {
        mState = state;
        for (Player.EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(mPlayWhenReady, state);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mMediaPlayer != null && (mState == STATE_READY || mState == STATE_ENDED)) {
            if (playWhenReady) {
                mMediaPlayer.start();
                if (mState == STATE_ENDED) {
                    mState = STATE_READY;
                }
            } else if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        // Listeners hear the state on every call, even when playWhenReady is unchanged, whereas
        // ExoPlayer tells them only of a change.
        for (Player.EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    /** Whether the media is playing now. */
    public boolean isPlaying() {
        return mMediaPlayer != null && mState == STATE_READY && mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // The window index is only stored and the one media is sought, unlike ExoPlayer, which
        // seeks into that window of the timeline.
        mWindowIndex = windowIndex;
        seekTo(positionMs);
    }

    @Override
    public void seekTo(long positionMs) {
        mPendingPositionMs = positionMs;
        if (mMediaPlayer != null && (mState == STATE_READY || mState == STATE_ENDED)) {
            mMediaPlayer.seekTo((int) positionMs);
            if (mState == STATE_ENDED) {
                setState(STATE_READY);
            }
        }
    }

    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public int getCurrentWindowIndex() {
        return mWindowIndex;
    }

    public long getCurrentPosition() {
        if (mMediaPlayer != null && (mState == STATE_READY)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return mPendingPositionMs;
    }

    public void release() {
        mPendingPositionMs = getCurrentPosition();
        releaseMediaPlayer();
        mState = STATE_IDLE;
        mListeners.clear();
        mVideoListener = null;
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
