/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: a connection needs the user's grant (the file
 * google_fit_access), which the sign-in resolution of a failed connection gives and disableFit
 * takes back; the sessions sent are kept in the app's files (google_fit_sessions.json, one JSON
 * object a line) where a run can read them.
 */
package com.google.android.gms.common.api;

public class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
