/*
 * Holds the SharedPreferences key names and the integer codes stored under them, namely console
 * types, user modes and user numbers. It also has one routine that resets a fixed subset of those
 * keys. Other classes read these codes back, for example WorkoutUtil reads
 * CURRENT_CONSOLE_PAIRED_KEY and compares the result with the console codes here.
 */
package com.quamelia.coreapp.global;

import android.content.SharedPreferences;

public class Preferences {

    public static final String SINGLE_DEFAULT_USER = "SINGLE_DEFAULT_USER";
    public static final String CORE_APP_PREFERENCES = "CORE_APP_PREFERENCES";
    public static final String IMPORT_DB_SUCCESS = "IMPORT_DB_SUCCESS";
    public static final String DATA_MIGRATION_NEEDED = "DATA_MIGRATION_NEEDED";
    /**
     * Stored as a string of digits, not as a number.
     */
    public static final String VIDEOS_DEFAULT_DATE = "150945896";
    public static final String BAD_DATES_UPDATED = "BAD_DATES_UPDATED";
    public static final String VIDEOS_LANGUAGE = "VIDEOS_LANGUAGE";
    public static final String VIDEOS_LAST_UPDATE_DATE_KEY = "VIDEOS_LAST_UPDATE_DATE_KEY";
    /**
     * Same key text as Constants.USER_INDEX, so both constants address the same stored entry.
     */
    public static final String USER_INDEX = "USER_INDEX";
    public static final String CURRENT_CONSOLE_PAIRED_KEY = "CURRENT_CONSOLE_PAIRED_KEY";
    public static final String HAS_CONSOLE_DEVICE_SET = "HAS_CONSOLE_DEVICE_SET";
    public static final String USER_MODE_SELECTED = "USER_MODE_SELECTED";
    /**
     * The stored key text is "MY_FITNESS_PAL_CONNECTED", without the "IS_" prefix of the
     * constant's name. Values already saved depend on that exact text.
     */
    public static final String IS_MY_FITNESS_PAL_CONNECTED = "MY_FITNESS_PAL_CONNECTED";
    public static final String IS_MFP_SYNC_IN_PROGRESS = "IS_MFP_SYNC_IN_PROGRESS";
    public static final String IS_GOOGLE_FIT_SYNC_IN_PROGRESS = "IS_GOOGLE_FIT_SYNC_IN_PROGRESS";
    public static final String IS_UNDER_ARMOUR_SYNC_IN_PROGRESS = "IS_UNDER_ARMOUR_SYNC_IN_PROGRESS";
    public static final String IS_INITIAL_DAY_AUTOMATIC = "IS_INITIAL_DAY_AUTOMATIC";
    public static final String CURRENT_INITIAL_DAY = "CURRENT_INITIAL_DAY";
    public static final String MY_FITNESS_USER_ID = "MY_FITNESS_USER_ID";
    public static final String MY_FITNESS_PAL_TOKEN = "MY_FITNESS_PAL_TOKEN";
    public static final String MY_FITNESS_PAL_REFRESH_TOKEN = "MY_FITNESS_PAL_REFRESH_TOKEN";
    public static final String MY_FITNESS_PAL_DOWNLOAD = "MY_FITNESS_PAL_DOWNLOAD";
    public static final String SYNC_IN_PROGRESS = "SYNC_IN_PROGRESS";
    public static final String IS_SYNC_IN_ERROR_STATE = "IS_SYNC_IN_ERROR_STATE";
    public static final String SYNC_FROM_CONNECTION_WIZARD = "SYNC_FROM_CONNECTION_WIZARD";
    public static final String SYNC_TOASTS_SHOWED = "SYNC_TOASTS_SHOWED";
    public static final String RETURN_TO_HOME_FROM_HELP = "RETURN_TO_HOME_FROM_HELP";
    public static final String FEEDFM_SHOW_INITIAL_STATE = "FEEDFM_SHOW_INITIAL_STATE";
    public static final String WON_AWARDS = "WON_AWARDS";
    public static final String IS_PARTIAL_FETCH_SYNC = "IS_PARTIAL_FETCH_SYNC";
    public static final String GOALS_STATUS = "GOALS_STATUS";
    /**
     * A prefix, not a full key; other keys are built by adding text after "chart_".
     */
    public static final String JOURNAL_GRAPHS_PREFIX = "chart_";
    public static final String GOOGLE_FIT_CALORIES = "GOOGLE_FIT_CALORIES";
    public static final String GOOGLE_FIT_AVG_HEART_RATE = "GOOGLE_FIT_AVG_HEART_RATE";
    public static final String GOOGLE_FIT_AVG_RPM = "GOOGLE_FIT_AVG_RPM";
    public static final String MIGRATION_PROGRESS = "MIGRATION_PROGRESS";
    public static final String GOALS_DISABLED_DIALOG_NOT_SHOWN = "GOALS_DISABLED_DIALOG_NOT_SHOWN";
    public static final String LATERALX_FIRMWARE_UPDATE_AVAILABLE = "LATERALX_FIRMWARE_UPDATE_AVAILABLE";

    /**
     * Five distinct console codes from 0 to 4. WorkoutUtil falls back to M7 (0) when no code is
     * stored, and it treats M5 and M5B alike.
     */
    public static final int M7_CONSOLE = 0;
    public static final int M5_CONSOLE = 1;
    public static final int M5B_CONSOLE = 2;
    public static final int L5_CONSOLE = 3;
    public static final int L3_CONSOLE = 4;

    /**
     * Values stored under USER_MODE_SELECTED; resetPreferences restores SINGLE_USER_MODE (1).
     */
    public static final int SINGLE_USER_MODE = 1;
    public static final int MULTIPLE_USER_MODE = 2;
    public static final int USER_ONE = 1;
    public static final int USER_TWO = 2;
    public static final int USER_THREE = 3;
    public static final int USER_FOUR = 4;

    /**
     * Resets nine keys through one editor. USER_INDEX and SINGLE_DEFAULT_USER get -1, which lies
     * outside the user numbers 1 to 4. The flags return to false and the mode returns to single
     * user. Keys not listed here, such as the paired console and the fitness-service tokens, keep
     * their values.
     */
    public static void resetPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(USER_INDEX, -1);
        editor.putBoolean(HAS_CONSOLE_DEVICE_SET, false);
        editor.putInt(USER_MODE_SELECTED, SINGLE_USER_MODE);
        editor.putBoolean(GOALS_STATUS, false);
        editor.putBoolean(IS_SYNC_IN_ERROR_STATE, false);
        editor.putBoolean(SYNC_FROM_CONNECTION_WIZARD, false);
        editor.putBoolean(SYNC_TOASTS_SHOWED,false);
        editor.putBoolean(BAD_DATES_UPDATED, false);
        editor.putInt(SINGLE_DEFAULT_USER, -1);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // with no success result. Reads that follow already see the reset values.
        editor.apply();

    }
}
