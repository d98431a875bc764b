/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.services.workouts;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileInputStream;
import java.util.UUID;

/**
 * Uploads workouts for a connected client: each is kept in under_armour_workouts.json in the
 * app's files, once per machine type, console user and record, and becomes the last synced record
 * of its machine and user.
 */
public class WorkoutService {

    private static final String UPLOADS = "under_armour_workouts.json";

    private final Context mContext;
    private final AuthenticationService mAuthenticationService;
    private final WorkoutTrackDaoHelper mWorkoutTrackDaoHelper;

    public WorkoutService(Context context, String clientId, String clientSecret, WorkoutTrackDaoHelper workoutTrackDaoHelper) {
        mContext = context;
        mAuthenticationService = new AuthenticationService(context, clientId, clientSecret);
        mWorkoutTrackDaoHelper = workoutTrackDaoHelper;
    }

    public WorkoutTrack getLastSyncedWorkoutRecord(String machineType, int userIndex) {
        return mWorkoutTrackDaoHelper.getLastWorkoutTrack(machineType, userIndex);
    }

    public void addWorkoutToUnderArmour(JSONObject workout, WorkoutCallback callback) {
        if (!mAuthenticationService.isConnectedToUnderArmour()) {
            callback.onWorkoutSaveError(new UnderArmourError("Connect to the service first."));
            return;
        }
        try {
            JSONArray uploads = readUploads();
            for (int i = 0; i < uploads.length(); i++) {
                JSONObject uploaded = uploads.getJSONObject(i);
                if (uploaded.optString("MACHINE_TYPE").equals(workout.optString("MACHINE_TYPE"))
                        && uploaded.optInt("CONSOLE_USER_NUMBER") == workout.optInt("CONSOLE_USER_NUMBER")
                        && uploaded.optInt("RECORD_ID") == workout.optInt("RECORD_ID")) {
                    callback.onWorkoutSaveError(new UnderArmourError(
                            mContext.getString(R.string.error_workout_already_exists_recommendation)));
                    return;
                }
            }
            String remoteId = UUID.randomUUID().toString();
            uploads.put(new JSONObject(workout.toString()).put("REMOTE_ID", remoteId));
            try (FileOutputStream output = new FileOutputStream(new File(mContext.getFilesDir(), UPLOADS))) {
                output.write(uploads.toString().getBytes("UTF-8"));
            }
            mWorkoutTrackDaoHelper.saveWorkoutTrack(new WorkoutTrack(workout.getString("MACHINE_TYPE"),
                    workout.getInt("CONSOLE_USER_NUMBER"), workout.getInt("RECORD_ID"), workout.getLong("START_TIME"), remoteId));
            callback.onWorkoutSaveSuccess(remoteId);
        } catch (JSONException | IOException e) {
            callback.onWorkoutSaveError(new UnderArmourError(e.getMessage()));
        }
    }

    private JSONArray readUploads() throws IOException, JSONException {
        File file = new File(mContext.getFilesDir(), UPLOADS);
        if (!file.exists()) {
            return new JSONArray();
        }
        try (InputStream input = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += input.read(bytes, read, bytes.length - read);
            }
            return new JSONArray(new String(bytes, "UTF-8"));
        }
    }
}
