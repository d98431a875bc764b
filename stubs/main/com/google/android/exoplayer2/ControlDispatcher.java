/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) at the 2.6-era API the video player
 * calls; the served releases no longer have it. Plays through android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

/** Carries the controller's requests to the player; returns whether it was dispatched. */
public interface ControlDispatcher {
    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);

    boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);

    boolean dispatchSetRepeatMode(Player player, int repeatMode);

    boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled);
}
