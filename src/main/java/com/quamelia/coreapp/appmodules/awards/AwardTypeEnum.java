package com.quamelia.coreapp.appmodules.awards;

/**
 * The award types; the values are those of the award types stored as reference data.
 */
public enum AwardTypeEnum {
    FIRST_WORKOUT(1),
    MOST_CALORIES_PER_WORKOUT(2),
    HIGHEST_AVG_CALORIE_PER_WORKOUT(3),
    HIGHEST_RESISTANCE_PER_WORKOUT(4),
    THREE_OR_MORE_WORKOUTS_IN_A_WEEK(5),
    MOST_WORKOUTS_WEEK(6),
    BEST_WORKOUT(7),
    SIXTEEN_MIN_COMPLETED(8),
    THIRTY_MIN_COMPLETED(9),
    FOURTEEN_MIN_WORKOUT_COMPLETED(10),
    FIFTEEN_MIN_WORKOUT_COMPLETED(11),
    SEVEN_MIN_WORKOUT_COMPLETED(12),
    TWENTY_ONE_MIN_WORKOUT_COMPLETED(13);

    private final int mValue;

    AwardTypeEnum(int value) {
        mValue = value;
    }

    public int getType() {
        return mValue;
    }
}
