/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.android.sdk;

import android.os.Bundle;

/** Told how an authorization ended. */
public interface MfpAuthListener {

    void onComplete(Bundle values);

    void onMfpError(MfpAuthError error);

    void onError(MfpWebError error);

    void onCancel(Bundle values);
}
