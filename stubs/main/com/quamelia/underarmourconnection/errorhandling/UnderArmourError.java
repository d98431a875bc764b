/*
 * Stand-in for the fitness-cloud connection module (com.quamelia.underarmourconnection), which is
 * not available: the connection is granted at once and kept in the app's private preferences per
 * client, and uploaded workouts are kept in the app's files where a run can read them back.
 */
package com.quamelia.underarmourconnection.errorhandling;

/** Why an upload failed, and what to do about it. */
public class UnderArmourError {

    private final String mErrorRecommendation;

    public UnderArmourError(String errorRecommendation) {
        mErrorRecommendation = errorRecommendation;
    }

    public String getErrorRecommendation() {
        return mErrorRecommendation;
    }
}
