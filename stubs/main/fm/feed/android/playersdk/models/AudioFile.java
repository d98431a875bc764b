/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk.models;

import java.util.HashMap;
import java.util.Map;

public class AudioFile {

    private final Named track;
    private final Named artist;
    private final Named release;
    private final float durationInSeconds;
    private final Map<String, Object> options = new HashMap<>();
    private boolean liked;
    private boolean disliked;

    public AudioFile(String title, String artistName, String releaseTitle, float durationInSeconds) {
        this.track = new Named(title);
        this.artist = new Named(artistName);
        this.release = new Named(releaseTitle);
        this.durationInSeconds = durationInSeconds;
    }

    public Named getTrack() {
        return track;
    }

    public Named getArtist() {
        return artist;
    }

    public Named getRelease() {
        return release;
    }

    public float getDurationInSeconds() {
        return durationInSeconds;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setLikeStatus(boolean liked, boolean disliked) {
        this.liked = liked;
        this.disliked = disliked;
    }

    /** A track, an artist or a release: a title or name. */
    public static class Named {
        private final String text;

        Named(String text) {
            this.text = text;
        }

        public String getTitle() {
            return text;
        }

        public String getName() {
            return text;
        }
    }
}
