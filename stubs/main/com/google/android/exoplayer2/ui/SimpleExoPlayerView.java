/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) at the 2.6-era API the video player
 * calls; the served releases no longer have it. Plays through android.media.MediaPlayer.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows a player's video on a surface with a play/pause control over it. A touch shows the
 * control; it hides after the show timeout (never when the timeout is 0) or on hideController.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private final SurfaceView mSurfaceView;
    private final Button mPlayPauseButton;
    private SimpleExoPlayer mPlayer;
    private ControlDispatcher mControlDispatcher;
    private PlaybackControlView.VisibilityListener mVisibilityListener;
    private int mShowTimeoutMs = 5000;

    private final Runnable mHideAction = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // One play/pause button stands in for ExoPlayer's full control view with its seek bar and
        // other buttons.
        mPlayPauseButton = new Button(context);
        mPlayPauseButton.setText("Play / Pause");
        mPlayPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Without a control dispatcher the button does nothing, unlike ExoPlayer's control
                // view, which falls back to a default dispatcher.
                if (mPlayer != null && mControlDispatcher != null) {
                    mControlDispatcher.dispatchSetPlayWhenReady(mPlayer, !mPlayer.getPlayWhenReady());
                }
            }
        });
        addView(mPlayPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setPlayer(SimpleExoPlayer player) {
        mPlayer = player;
        // A null player throws here, where ExoPlayer's view takes null to detach the player.
        player.setVideoSurfaceHolder(mSurfaceView.getHolder());
    }

    public void setControllerShowTimeoutMs(int showTimeoutMs) {
        mShowTimeoutMs = showTimeoutMs;
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        mControlDispatcher = controlDispatcher;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        mVisibilityListener = listener;
    }

    /** Whether the control is showing. */
    public boolean isControllerVisible() {
        return mPlayPauseButton.getVisibility() == VISIBLE;
    }

    public void showController() {
        setControllerVisibility(VISIBLE);
        removeCallbacks(mHideAction);
        if (mShowTimeoutMs > 0) {
            postDelayed(mHideAction, mShowTimeoutMs);
        }
    }

    public void hideController() {
        setControllerVisibility(GONE);
    }

    private void setControllerVisibility(int visibility) {
        if (mPlayPauseButton.getVisibility() != visibility) {
            mPlayPauseButton.setVisibility(visibility);
            if (mVisibilityListener != null) {
                mVisibilityListener.onVisibilityChange(visibility);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isControllerVisible()) {
            showController();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
