/*
 * Receives the outcome of posting a workout: raw JSON text on success or on a parsing failure, or
 * a VolleyError.
 */
package com.quamelia.coreapp.networking.myfitnesspalcommunication;

import com.android.volley.VolleyError;

public interface PostMyFitnessPalWorkoutListener {

    void onSuccess(String stringJsonResponse);

    void onParsingObjectFailure(String stringJsonResponse);

    void onFailure(VolleyError volleyError);
}
