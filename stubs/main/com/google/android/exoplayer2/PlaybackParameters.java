/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) at the 2.6-era API the video player
 * calls; the served releases no longer have it. Plays through android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

/** Playback speed and pitch. */
public class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "PlaybackParameters[speed=" + speed + "]";
    }
}
