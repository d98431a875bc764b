/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk;

import fm.feed.android.playersdk.models.AudioFile;
import fm.feed.android.playersdk.models.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The stations and their songs: title, artist, album, length in seconds. */
final class StationCatalog {

    private StationCatalog() {
    }

    static List<Station> stations() {
        List<Station> stations = new ArrayList<>();
        stations.add(new Station("1", "Workout Energy", "Upbeat tracks to keep you moving", Arrays.asList(
                new AudioFile("Run the Hills", "The Pacers", "Uphill", 184),
                new AudioFile("Second Wind", "Nova Grid", "Intervals", 201),
                new AudioFile("Last Lap", "The Pacers", "Uphill", 176))));
        stations.add(new Station("2", "Cardio Beats", "Steady tempo for long sessions", Arrays.asList(
                new AudioFile("Heart Rate", "Pulse Line", "Zones", 215),
                new AudioFile("Cadence", "Metronome Club", "Steps", 190))));
        stations.add(new Station("3", "Cool Down", "Calm songs to end your workout", Arrays.asList(
                new AudioFile("Slow Breath", "Still Water", "Evening", 240),
                new AudioFile("Stretch", "Still Water", "Evening", 228))));
        return stations;
    }
}
