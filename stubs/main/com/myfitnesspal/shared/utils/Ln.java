/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.shared.utils;

import android.util.Log;

/** The SDK's logger. */
public final class Ln {

    private static final String TAG = "MyFitnessPal";

    private Ln() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
