/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: a connection needs the user's grant (the file
 * google_fit_access), which the sign-in resolution of a failed connection gives and disableFit
 * takes back; the sessions sent are kept in the app's files (google_fit_sessions.json, one JSON
 * object a line) where a run can read them.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/** A result that is already known; a callback gets it on the main thread, await returns it. */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    public R await(long time, TimeUnit unit) {
        return result;
    }
}
