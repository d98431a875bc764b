package com.quamelia.coreapp;

/**
 * Holds only static string constants for the UnderArmour integration; it has no state or behavior.
 */
public class UnderArmourConstants {
    /**
     * WORKOUT_NAME = name of UnderArmour workout.
     */
    public static final String WORKOUT_NAME = "Bowflex LateralX Workout";
    /**
     * The UnderArmour client id
     */
    public static final String CLIENT_KEY = "YOUR_UNDERARMOUR_CLIENT_KEY";
    /**
     * The UnderArmour client secret
     */
    public static final String CLIENT_SECRET = "YOUR_UNDERARMOUR_CLIENT_SECRET";
}
