package com.quamelia.coreapp.util;

import android.content.SharedPreferences;

import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.global.Preferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers. Weeks start on Sunday (initial day type 1) or on Monday (type 2, and any other
 * type); a period runs from the start of its first day to the last second of its last day.
 */
public class DateUtil {

    /**
     * The initial day chosen in the settings, or, while it is automatic (the default), the first
     * day of the week of the device's locale.
     */
    public static int getCurrentInitialDay(SharedPreferences preferences) {
        if (preferences.getBoolean(Preferences.IS_INITIAL_DAY_AUTOMATIC, true)) {
            return Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek() == Calendar.SUNDAY
                    ? Constants.INITIAL_DAY_SUNDAY : Constants.INITIAL_DAY_MONDAY;
        }
        return preferences.getInt(Preferences.CURRENT_INITIAL_DAY, Constants.INITIAL_DAY_MONDAY);
    }

    public static DateTime getFirstDayOfWeek(DateTime date, int initialDayType) {
        DateTime monday = date.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
        if (initialDayType == Constants.INITIAL_DAY_SUNDAY) {
            // The Sunday week holding a Sunday starts that day, not the day before Monday.
            return date.getDayOfWeek() == DateTimeConstants.SUNDAY
                    ? date.withTimeAtStartOfDay() : monday.minusDays(1);
        }
        return monday;
    }

    public static DateTime getLastDayOfWeek(DateTime date, int initialDayType) {
        return endOfDay(getFirstDayOfWeek(date, initialDayType).plusDays(6));
    }

    public static DateTime getFirstDayOfMonth(DateTime date) {
        return date.withDayOfMonth(1).withTimeAtStartOfDay();
    }

    public static DateTime getLastDayOfMonth(DateTime date) {
        return endOfDay(date.dayOfMonth().withMaximumValue());
    }

    public static DateTime getFirstDayOfYear(DateTime date) {
        return date.withDayOfYear(1).withTimeAtStartOfDay();
    }

    public static DateTime getLastDayOfYear(DateTime date) {
        return endOfDay(date.dayOfYear().withMaximumValue());
    }

    public static boolean isSameDay(DateTime first, DateTime second) {
        return first.toLocalDate().equals(second.toLocalDate());
    }

    /** A duration as hours, minutes and seconds: 3725000 ms gives "1:02:05". */
    public static String getTimeFormat(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A duration as hours and minutes: 3720000 ms gives "1:02". */
    public static String getTimeFormatInHoursAndMinutes(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    /** A duration as minutes and seconds: 125000 ms gives "2:05". */
    public static String getTimeFormatWithoutHour(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds rounded up to whole minutes, in seconds: 61 gives 120, 120 stays 120. */
    public static long roundUpSecondToNextMinute(double seconds) {
        return (long) Math.ceil(seconds / 60) * 60;
    }

    private static DateTime endOfDay(DateTime date) {
        return date.withTime(Constants.FINAL_HOUR, Constants.FINAL_MINUTE, Constants.FINAL_SECOND, 0);
    }
}
