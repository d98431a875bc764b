/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.android.sdk;

/** The account refused the authorization. */
public class MfpAuthError extends Exception {
    public MfpAuthError(String message) {
        super(message);
    }
}
