/*
 * Stand-in for the feed.fm player SDK (fm.feed.android.playersdk), which no registry serves: the
 * entry point of the music service. initialize keeps the application's context and credentials
 * for the player.
 */
package fm.feed.android.playersdk;

import android.content.Context;

public class FeedPlayerService {

    private static Context sContext;
    private static String sToken;
    private static String sSecret;

    public static synchronized void initialize(Context context, String token, String secret) {
        sContext = context.getApplicationContext();
        sToken = token;
        sSecret = secret;
    }
}
