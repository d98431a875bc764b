/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.android.sdk;

/** The authorization could not reach the service. */
public class MfpWebError extends Exception {
    public MfpWebError(String message) {
        super(message);
    }
}
