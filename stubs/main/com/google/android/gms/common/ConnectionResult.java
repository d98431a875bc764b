/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: the connection succeeds, and the sessions sent are kept in
 * the app's files (google_fit_sessions.json, one JSON object a line) where a run can read them.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    public static final int SIGN_IN_REQUIRED = 4;
    public static final int NETWORK_ERROR = 7;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** No sign-in screen exists here: the resolution cannot start. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no sign-in resolution available");
    }
}
