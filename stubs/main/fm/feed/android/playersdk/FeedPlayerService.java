/*
 * Stand-in for the feed.fm music-streaming SDK (fm.feed.android.playersdk), which no registry
 * serves: a player of the stations in StationCatalog, a small local list; it plays, pauses,
 * skips, changes station and calls its listeners, with playback time running on the main thread.
 */
package fm.feed.android.playersdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class FeedPlayerService {

    private static Context sContext;
    private static FeedAudioPlayer sPlayer;

    public static synchronized void initialize(Context context, String token, String secret) {
        sContext = context.getApplicationContext();
    }

    /**
     * The player, on the main thread's next turn; unavailable when the service was not initialized
     * or there is no network connection to stream from.
     */
    public static void getInstance(final FeedAudioPlayer.AvailabilityListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FeedAudioPlayer player = availablePlayer();
                if (player != null) {
                    listener.onPlayerAvailable(player);
                } else {
                    listener.onPlayerUnavailable(new Exception("The music service is not available"));
                }
            }
        });
    }

    private static synchronized FeedAudioPlayer availablePlayer() {
        if (sContext == null) {
            return null;
        }
        NetworkInfo network = ((ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return null;
        }
        if (sPlayer == null) {
            sPlayer = new FeedAudioPlayer();
        }
        return sPlayer;
    }
}
