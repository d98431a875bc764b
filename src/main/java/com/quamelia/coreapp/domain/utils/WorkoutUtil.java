/*
 * Derives workout statistics from Workout lists or from single workouts, and scales per-console
 * raw readings into display values. The paired console code is read from SharedPreferences under
 * CURRENT_CONSOLE_PAIRED_KEY, and M7 is assumed when the key is absent. M7 values are divided by
 * 100 and M5/M5B values by 10. Other consoles pass calorie rates through unchanged, but their
 * power is divided by 100. Scaled numbers are rounded to two places through a US-symbol
 * DecimalFormat and parsed back into doubles. The string variants then reformat those doubles
 * using the device locale.
 */
package com.quamelia.coreapp.domain.utils;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.Preferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WorkoutUtil {

    /**
     * Adds up calories and elapsed time across every workout, then divides calories by time/60.
     * For example, 300 calories over 1800 gives 1800/60 = 30, and 300/30 = 10. An empty list, or a
     * zero total for either sum, returns 0.
     */
    public static double getCalorieBurnAvgMin(List<Workout> workouts) {
        double totalCalories = 0;
        double totalElapsedTime = 0;

        for (Workout workout : workouts) {
            totalCalories += workout.getCalories();
            totalElapsedTime += workout.getElapsedTime();
        }

        if (totalCalories != 0 && totalElapsedTime != 0) {
            double totalElapsedTimeInMinutes = totalElapsedTime / 60;
            return (totalCalories / totalElapsedTimeInMinutes);
        }

        return 0;
    }

    /**
     * Only workouts with a positive value raise the divisor, but every value, including zero and
     * negatives, goes into the sum. For example, 4.0, 0 and 6.0 give 10/2 = 5.0. If the sum or the
     * count is not positive, the raw sum is returned.
     */
    public static double getAvgResistanceSum(List<Workout> workouts) {
        float totalAvgResistance = 0;
        int recordsWithTotalResistance = 0;

        for (Workout workout : workouts) {
            if (workout.getAvgResistance() > 0) {
                recordsWithTotalResistance = recordsWithTotalResistance + 1;
            }
            totalAvgResistance += workout.getAvgResistance();
        }


        if (totalAvgResistance > 0 && recordsWithTotalResistance > 0) {
            return totalAvgResistance / recordsWithTotalResistance;

        } else {
            return totalAvgResistance;
        }
    }

    /**
     * The sum and count are ints, so the division truncates before widening to double. For
     * example, 150, 0 and 145 give 295/2 = 147.0, not 147.5.
     */
    public static double getAvgHeartRateSum(List<Workout> workouts) {
        int totalAvgHeartRate = 0;
        int recordsWithTotalAvgHeartRate = 0;

        for (Workout workout : workouts) {
            if (workout.getAvgHeartRate() > 0) {
                recordsWithTotalAvgHeartRate = recordsWithTotalAvgHeartRate + 1;
            }
            totalAvgHeartRate += workout.getAvgHeartRate();
        }

        if (totalAvgHeartRate > 0 && recordsWithTotalAvgHeartRate > 0) {
            return totalAvgHeartRate / recordsWithTotalAvgHeartRate;

        } else {
            return totalAvgHeartRate;
        }
    }

    /**
     * Same positive-only counting as getAvgHeartRateSum, and likewise integer division. For
     * example, 61 and 62 give 123/2 = 61.0.
     */
    public static double getAvgRPMSum(List<Workout> workouts) {
        int totalAvgRpm = 0;
        int recordsWithTotalAvgRpm = 0;

        for (Workout workout : workouts) {
            if (workout.getAvgRPM() > 0) {
                recordsWithTotalAvgRpm = recordsWithTotalAvgRpm + 1;
            }
            totalAvgRpm += workout.getAvgRPM();
        }

        if (totalAvgRpm > 0 && recordsWithTotalAvgRpm > 0) {
            return totalAvgRpm / recordsWithTotalAvgRpm;

        } else {
            return totalAvgRpm;
        }
    }

    /**
     * Uses the same positive-only count and truncating int division as the RPM and heart-rate
     * helpers.
     */
    public static double getLateralWidthSum(List<Workout> workouts) {
        int totalLateralWidth = 0;
        int recordsWithTotalLateralWidth = 0;

        for (Workout workout : workouts) {
            if (workout.getAvgLateralWidth() > 0) {
                recordsWithTotalLateralWidth = recordsWithTotalLateralWidth + 1;
            }
            totalLateralWidth += workout.getAvgLateralWidth();
        }


        if (totalLateralWidth > 0 && recordsWithTotalLateralWidth > 0) {
            return totalLateralWidth / recordsWithTotalLateralWidth;

        } else {
            return totalLateralWidth;
        }
    }

    /**
     * Takes an already computed rate and scales it by the console code. M7 gives value/100, M5 and
     * M5B give value/10, and L5, L3 and unknown codes return it as is.
     */
    public static double getAvgCalorieBurnByConsoleType(
            final SharedPreferences preferences, final double avgCalorieBurnRatePerMinute) {
        switch (preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY,
                Preferences.M7_CONSOLE)) {

            case Preferences.M7_CONSOLE:
                return getM7AvgCalorieBurnRate(
                        avgCalorieBurnRatePerMinute);


            case Preferences.M5_CONSOLE:
            case Preferences.M5B_CONSOLE:
                return getM5AvgCalorieBurnRate(
                        avgCalorieBurnRatePerMinute);


            case Preferences.L5_CONSOLE:
            case Preferences.L3_CONSOLE:
                return avgCalorieBurnRatePerMinute;

            default:
                return avgCalorieBurnRatePerMinute;
        }
    }

    /**
     * M7 and M5/M5B rates are first rounded to two places, then formatted with the device locale
     * to one or two decimals. Other console codes format the workout's raw rate without scaling.
     */
    public static String getAvgCalorieBurnByConsoleTypeAsString(
            final SharedPreferences preferences, Workout workout, boolean twoDecimalPlaces) {
        switch (preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY,
                Preferences.M7_CONSOLE)) {

            case Preferences.M7_CONSOLE:
                return twoDecimalPlaces?convertDoubleValueToStringWithTwoDecimals(
                        getM7AvgCalorieBurnRate(workout)): convertDoubleValueToStringWithOneDecimal(
                        getM7AvgCalorieBurnRate(workout));

            case Preferences.M5_CONSOLE:
            case Preferences.M5B_CONSOLE:
                return twoDecimalPlaces?convertDoubleValueToStringWithTwoDecimals(
                        getM5AvgCalorieBurnRate(workout)): convertDoubleValueToStringWithOneDecimal(
                        getM5AvgCalorieBurnRate(workout));

            default:
                return twoDecimalPlaces?convertDoubleValueToStringWithTwoDecimals(
                        workout.getAvgCalorieBurnRatePerMinute()): convertDoubleValueToStringWithOneDecimal(
                        workout.getAvgCalorieBurnRatePerMinute());
        }
    }


    /**
     * Same console-based scaling as the double overload, but it reads the rate from the workout.
     */
    public static double getAvgCalorieBurnByConsoleType(
            final SharedPreferences preferences, Workout workout) {
        switch (preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY,
                Preferences.M7_CONSOLE)) {

            case Preferences.M7_CONSOLE:
                return getM7AvgCalorieBurnRate(workout);

            case Preferences.M5_CONSOLE:
            case Preferences.M5B_CONSOLE:
                return getM5AvgCalorieBurnRate(workout);

            case Preferences.L5_CONSOLE:
            case Preferences.L3_CONSOLE:
                return workout.getAvgCalorieBurnRatePerMinute();

            default:
                return workout.getAvgCalorieBurnRatePerMinute();
        }
    }

    /**
     * The US symbols force a '.' separator, which Double.valueOf needs to parse the formatted
     * text. For example, a raw rate of 987 becomes "9.87" and then 9.87.
     */
    public static double getM7AvgCalorieBurnRate(Workout workout) {
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format((workout.
                getAvgCalorieBurnRatePerMinute() / 100.0)));
    }

    public static double getM5AvgCalorieBurnRate(Workout workout) {
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format((workout.
                getAvgCalorieBurnRatePerMinute() / 10.0)));
    }

    /**
     * Same divide-by-100 and round-trip through "0.00" as the Workout overload. The divisor is int
     * 100, but value is a double, so no truncation happens.
     */
    public static double getM7AvgCalorieBurnRate(double value){
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format(((value) / 100)));
    }

    public static double getM5AvgCalorieBurnRate(double value){
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format(((value) / 10)));
    }

    /**
     * Only M5 and M5B use the divide-by-10 path. M7, L5, L3 and any other code divide power by
     * 100; for example, 2500 becomes 25.0.
     */
    public static double getAvgPowerByConsoleType(
            final SharedPreferences preferences, double avgPower) {
        switch (preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY,
                Preferences.M7_CONSOLE)) {

            case Preferences.M5B_CONSOLE:
            case Preferences.M5_CONSOLE:
                return getAvgPowerDividedBy10(avgPower);

            default:
                return getAvgPowerDividedBy100(avgPower);
        }
    }

    /**
     * Divides by 10 and keeps two decimals. For example, 1234 becomes "123.40" and parses to
     * 123.4.
     */
    public static double getAvgPowerDividedBy10(double value) {
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format((value / 10)));
    }

    public static double getAvgPowerDividedBy100(double value) {
        return Double.valueOf(new DecimalFormat(
                "0.00", new DecimalFormatSymbols(Locale.US)).format((value / 100)));
    }

    /**
     * Unlike the US-formatted helpers, this follows the device locale, so 3.5 may print as "3,5".
     * Pass the result to Double.valueOf only with care.
     */
    public static String convertDoubleValueToStringWithOneDecimal(double value){
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.getDefault()));
        return decimalFormat.format(value);
    }

    public static  String convertDoubleValueToStringWithTwoDecimals(double value){
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.getDefault()));
        return decimalFormat.format(value);
    }

    /**
     * Single-workout form of getCalorieBurnAvgMin. For example, 120 calories over 600 gives 600/60
     * = 10, so the result is 12. A zero in either value returns 0.
     */
    public static double getAvgCalorieBurnPerMinute(Workout workout) {
        double totalCalories = workout.getCalories();
        double totalElapsedTime = workout.getElapsedTime();

        if (totalCalories != 0 && totalElapsedTime != 0) {
            double totalElapsedTimeInMinutes = totalElapsedTime / 60;
            return (totalCalories / totalElapsedTimeInMinutes);
        }

        return 0;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so HALF_UP can round down when the
     * binary value sits just below a halfway point, as 2.675 does. A negative places value throws
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
