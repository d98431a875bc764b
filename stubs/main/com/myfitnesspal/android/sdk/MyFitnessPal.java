/*
 * Stand-in for the MyFitnessPal Android SDK (com.myfitnesspal), a sign-in cloud service that no
 * registry serves: authorization always succeeds with tokens made for the request.
 */
package com.myfitnesspal.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * Authorizes the app with a MyFitnessPal account. The service grants the request: the result that
 * the app hands to authorizeCallback carries a new access token, refresh token and user id.
 */
public class MyFitnessPal {

    private final String mClientId;
    private int mRequestCode = -1;
    private MfpAuthListener mListener;

    public MyFitnessPal(String clientId) {
        mClientId = clientId;
    }

    /** Starts the authorization; its result arrives through authorizeCallback. */
    public void authorize(Activity activity, int requestCode, Scope scope, ResponseType responseType, MfpAuthListener listener) {
        mRequestCode = requestCode;
        mListener = listener;
        authorizeCallback(requestCode, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", UUID.randomUUID().toString())
                .putExtra("refresh_token", UUID.randomUUID().toString())
                .putExtra("user_id", mClientId + "-" + UUID.randomUUID()));
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            mListener.onComplete(data.getExtras());
        } else {
            mListener.onCancel(new Bundle());
        }
    }
}
