/*
 * Stand-in for Google Play services' Google Fit client (com.google.android.gms), a sign-in cloud
 * service that cannot be reached here: a connection needs the user's grant (the file
 * google_fit_access), which the sign-in resolution of a failed connection gives and disableFit
 * takes back; the sessions sent are kept in the app's files (google_fit_sessions.json, one JSON
 * object a line) where a run can read them.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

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

    /**
     * The sign-in stand-in: the user grants the app access at once, and the activity's
     * onActivityResult gets RESULT_OK under requestCode on the main thread's next turn.
     */
    public void startResolutionForResult(final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
        try {
            new File(activity.getFilesDir(), GoogleApiClient.ACCESS_FILE).createNewFile();
            final Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, new Intent());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (IOException | NoSuchMethodException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
