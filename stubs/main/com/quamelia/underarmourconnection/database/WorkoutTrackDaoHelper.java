/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: keeps, in the app's private preferences, the last workout uploaded for each
 * machine type and user, so that an upload can resume after it.
 */
package com.quamelia.underarmourconnection.database;

import android.content.Context;
import android.content.SharedPreferences;

public class WorkoutTrackDaoHelper {

    private static final String PREFERENCES = "underarmour_workout_tracks";

    private final SharedPreferences mPreferences;

    public WorkoutTrackDaoHelper(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveWorkoutTrack(WorkoutTrack workoutTrack) {
        String key = key(workoutTrack.getMachineType(), workoutTrack.getUserIndex());
        mPreferences.edit()
                .putInt(key + ".recordId", workoutTrack.getRecordId())
                .putLong(key + ".date", workoutTrack.getWorkoutDateMillis())
                .putString(key + ".remoteId", workoutTrack.getRemoteWorkoutId())
                .apply();
    }

    /** The last uploaded workout of this machine type and user, or null when none was. */
    public WorkoutTrack getLastWorkoutTrack(String machineType, int userIndex) {
        String key = key(machineType, userIndex);
        if (!mPreferences.contains(key + ".recordId")) {
            return null;
        }
        return new WorkoutTrack(machineType, userIndex, mPreferences.getInt(key + ".recordId", 0),
                mPreferences.getLong(key + ".date", 0), mPreferences.getString(key + ".remoteId", null));
    }

    /** Forgets every upload, as when the user disconnects from the service. */
    public void clear() {
        mPreferences.edit().clear().apply();
    }

    private static String key(String machineType, int userIndex) {
        return machineType + "." + userIndex;
    }
}
