package com.quamelia.coreapp.maxtrainerdata;

/**
 * The programs of the M5 consoles, by the program id the console reports.
 */
public enum WorkoutTypeM5 {
    PROGRAM_MANUAL(1),
    PROGRAM_SMART_MAX(2),
    PROGRAM_MAX_INTERVAL(3),
    PROGRAM_CALORIE_GOAL(4),
    PROGRAM_FAT_BURN(5),
    PROGRAM_FITNESS_TEST(6),
    PROGRAM_CALORIE_BURN(7),
    PROGRAM_STEADY_PACE(8),
    PROGRAM_STAIRS(9);

    private final int mValue;

    WorkoutTypeM5(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }
}
