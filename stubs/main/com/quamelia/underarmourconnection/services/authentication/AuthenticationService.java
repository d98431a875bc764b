/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.services.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The connection of one client to the service. */
public class AuthenticationService {

    private static final String PREFERENCES = "underarmour_connection";

    private final SharedPreferences mPreferences;
    private final String mClientId;

    public AuthenticationService(Context context, String clientId, String clientSecret) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mClientId = clientId;
    }

    public boolean isConnectedToUnderArmour() {
        return mPreferences.contains(mClientId + ".token");
    }

    /** Trades the authorization code for a token. */
    public void connect(String authorizationCode) {
        mPreferences.edit().putString(mClientId + ".token", authorizationCode + "." + UUID.randomUUID()).apply();
    }

    public void disconnect() {
        mPreferences.edit().remove(mClientId + ".token").apply();
    }
}
