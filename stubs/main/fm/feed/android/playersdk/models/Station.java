/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Station {

    private final String id;
    private final String name;
    private final Map<String, Object> options = new HashMap<>();
    private final List<AudioFile> songs;

    public Station(String id, String name, String subheader, List<AudioFile> songs) {
        this.id = id;
        this.name = name;
        this.songs = songs;
        options.put("subheader", subheader);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Station options, such as "subheader"; a station here has no images. */
    public Object getOption(String key) {
        return options.get(key);
    }

    public List<AudioFile> getSongs() {
        return songs;
    }
}
