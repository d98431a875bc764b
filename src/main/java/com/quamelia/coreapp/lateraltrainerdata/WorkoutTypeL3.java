package com.quamelia.coreapp.lateraltrainerdata;

/**
 * The programs of the L3 console, by the program id the console reports.
 */
public enum WorkoutTypeL3 {
    PROGRAM_PROGRAM_MANUAL(1),
    PROGRAM_X_MODE_INTERVAL(2),
    PROGRAM_TOTAL_BODY(3),
    PROGRAM_STAND_SQUAT(4),
    PROGRAM_DUAL_DIRECTION(5),
    PROGRAM_FAT_BURN(6),
    PROGRAM_CALORIE_GOAL(7);

    private final int mValue;

    WorkoutTypeL3(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }
}
