package com.quamelia.coreapp.domain.dto;

/**
 * The goal types; the values are those of the goal types stored as reference data.
 */
public enum GoalTypeEnum {
    WORKOUTS_PER_WEEK(1),
    CALORIES_PER_WORKOUT(2),
    TIME_PER_WORKOUT(3);

    private final int mValue;

    GoalTypeEnum(int value) {
        mValue = value;
    }

    public int type() {
        return mValue;
    }
}
