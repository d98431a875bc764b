/*
 * Maps a machine id and a program id to the Android string resource holding that program's display
 * name. getProgramNameId picks the L3 or L5 table by machine id, and each table compares the
 * program id against its WorkoutType constants in order, returning the first match or
 * R.string.default_program_name when none match.
 */
package com.quamelia.coreapp.util;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL3;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;

public class GetProgramNameHelper {
    public static int getProgramNameId(int machineId, int programId){
        // machine id 4 uses the L3 program names, all others the L5 ones
        if(machineId == 4){
            return getL3ProgramName(programId);
        } else {
            return getL5ProgramName(programId);
        }
    }

    /**
     * Covers seven L3 programs; any program id that equals none of these constants falls through
     * to the default name.
     */
    private static int getL3ProgramName(int programId){
        if (WorkoutTypeL3.PROGRAM_X_MODE_INTERVAL.toInt() == programId) {
            return R.string.x_mode_interval;
        }else if (WorkoutTypeL3.PROGRAM_TOTAL_BODY.toInt() == programId) {
            return R.string.total_body;
        }else if (WorkoutTypeL3.PROGRAM_STAND_SQUAT.toInt() == programId) {
            return R.string.stand_squat;
        }else if (WorkoutTypeL3.PROGRAM_DUAL_DIRECTION.toInt() == programId) {
            return R.string.dual_direction;
        }else if (WorkoutTypeL3.PROGRAM_FAT_BURN.toInt() == programId) {
            return R.string.fat_burn;
        }else if (WorkoutTypeL3.PROGRAM_CALORIE_GOAL.toInt() == programId) {
            return R.string.calorie_goals;
        }else if (WorkoutTypeL3.PROGRAM_PROGRAM_MANUAL.toInt() == programId) {
            return R.string.manual;
        }else {
            return R.string.default_program_name;
        }
    }

    /**
     * Covers ten L5 programs, several of which share resource ids with the L3 table, so the same
     * name shows for both machines; for example, a programId equal to
     * WorkoutTypeL5.PROGRAM_FAT_BURN.toInt() returns R.string.fat_burn.
     */
    private static int getL5ProgramName(int programId){
        if (WorkoutTypeL5.PROGRAM_X_MODE_INTERVAL.toInt() == programId) {
            return R.string.x_mode_interval;
        }else if (WorkoutTypeL5.PROGRAM_LATERAL_STRIND_INTERVAL.toInt() == programId) {
            return R.string.lateral_stride_interval;
        }else if (WorkoutTypeL5.PROGRAM_THIGH_TONER_INTERVAL.toInt() == programId) {
            return R.string.thigh_toner_interval;
        }else if (WorkoutTypeL5.PROGRAM_QUAD_POWER_INTERVAL.toInt() == programId) {
            return R.string.quad_power_interval;
        }else if (WorkoutTypeL5.PROGRAM_TOTAL_BODY.toInt() == programId) {
            return R.string.total_body;
        }else if (WorkoutTypeL5.PROGRAM_STAND_SQUAT.toInt() == programId) {
            return R.string.stand_squat;
        }else if (WorkoutTypeL5.PROGRAM_DUAL_DIRECTION.toInt() == programId) {
            return R.string.dual_direction;
        }else if (WorkoutTypeL5.PROGRAM_FAT_BURN.toInt() == programId) {
            return R.string.fat_burn;
        }else if (WorkoutTypeL5.PROGRAM_CALORIE_GOAL.toInt() == programId) {
            return R.string.calorie_goals;
        }else if (WorkoutTypeL5.PROGRAM_PROGRAM_MANUAL.toInt() == programId) {
            return R.string.manual;
        }else {
            return R.string.default_program_name;
        }

    }
}
