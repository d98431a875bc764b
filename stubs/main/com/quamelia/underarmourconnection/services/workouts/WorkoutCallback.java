/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.services.workouts;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;

/** Told how an upload ended. */
public interface WorkoutCallback {

    void onWorkoutSaveSuccess(String response);

    void onWorkoutSaveError(UnderArmourError underArmourError);
}
