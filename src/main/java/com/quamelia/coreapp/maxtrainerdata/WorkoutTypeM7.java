package com.quamelia.coreapp.maxtrainerdata;

/**
 * The programs of the M7 console, by the program id the console reports.
 */
public enum WorkoutTypeM7 {
    PROGRAM_SEVEN_MIN_INTERVAL(1),
    PROGRAM_FOURTEEN_MIN_INTERVAL(2),
    PROGRAM_TWENTY_ONE_MIN_INTERVAL(3),
    PROGRAM_POWER_INTERVAL(4),
    PROGRAM_FAT_BURN(5),
    PROGRAM_CALORIE_BURN(6),
    PROGRAM_STEADY_PACE(7),
    PROGRAM_STAIRS(8);

    private final int mValue;

    WorkoutTypeM7(int value) {
        mValue = value;
    }

    public int toInt() {
        return mValue;
    }
}
