/*
 * Turns a workout into one JSON exercise entry, sends it with a blocking Volley network call and
 * reports exactly one outcome to the listener: a reply that parses as a JSON object, a request or
 * reply that is not valid JSON, or a network error.
 */
package com.quamelia.coreapp.networking.myfitnesspalcommunication;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Workout;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a workout to the user's MyFitnessPal diary as an exercise, with the token the
 * authorization gave. The request runs on the calling thread, so it is used from a background
 * service; the diary address is the mfp_diary_url setting.
 */
public class PostMyFitnessPalWorkout {

    private final String mDiaryUrl;
    /**
     * HurlStack sends over HttpURLConnection; the Network is used directly, without a
     * RequestQueue, so the call blocks and no response cache is involved.
     */
    private final Network mNetwork = new BasicNetwork(new HurlStack());

    public PostMyFitnessPalWorkout(Context context) {
        mDiaryUrl = context.getString(R.string.mfp_diary_url);
    }

    public void post(Workout workout, final String accessToken, final String userId,
                     PostMyFitnessPalWorkoutListener listener) {
        final JSONObject exercise = new JSONObject();
        try {
            exercise.put("type", "exercise");
            exercise.put("date", workout.getDate().toString("yyyy-MM-dd"));
            exercise.put("start_time", workout.getDate().toString());
            exercise.put("duration", workout.getElapsedTime());
            exercise.put("energy", new JSONObject().put("unit", "calories").put("value", workout.getCalories()));
        } catch (JSONException e) {
            // Whatever fields were put before the failure are handed over, so the listener may see
            // a partial entry.
            listener.onParsingObjectFailure(exercise.toString());
            return;
        }
        // The two null listeners are never called, because the request is not queued; the Network
        // only reads its headers and body.
        Request<String> request = new StringRequest(Request.Method.POST, mDiaryUrl, null, null) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + accessToken);
                headers.put("mfp-user-id", userId);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is rebuilt from the JSON object on each call, so a repeated send
                // carries the same bytes.
                return exercise.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        try {
            // A status outside the 2xx range or a connection failure arrives as a VolleyError and
            // goes to onFailure.
            NetworkResponse response = mNetwork.performRequest(request);
            String body = new String(response.data, StandardCharsets.UTF_8);
            try {
                // Parsed only to check the reply: an empty body or a JSON array fails here and is
                // reported as a parsing failure, with the raw text.
                new JSONObject(body);
                listener.onSuccess(body);
            } catch (JSONException e) {
                listener.onParsingObjectFailure(body);
            }
        } catch (VolleyError error) {
            listener.onFailure(error);
        }
    }
}
