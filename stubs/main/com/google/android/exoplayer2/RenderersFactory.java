/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) at the 2.6-era API the video player
 * calls; the served releases no longer have it. Plays through android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

/** Makes the renderers of a player. */
public interface RenderersFactory {
}
