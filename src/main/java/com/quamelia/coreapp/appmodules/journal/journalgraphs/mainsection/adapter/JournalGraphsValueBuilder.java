/*
 * Turns a list of chart entries into the summary text shown for one graph: either the average of
 * the entries' y values or their sum. The average, calorie and total flags pick the resource
 * string and the number format.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.DateUtil;

import java.util.List;

public class JournalGraphsValueBuilder {

  /**
   * isTotalPerDay reaches getTotalValue as isTotalValue and only matters when the value is neither
   * an average nor calorie based.
   */
  public static String getGraphValue(Context context, boolean isAvgRelatedValue, boolean isTotalPerDay,
      boolean isCalorieRelatedValue, List<Entry> values) {
    if (isAvgRelatedValue) {
      return getAvgRelatedValue(context, values, isCalorieRelatedValue);
    } else {
      return getTotalValue(context, values, isCalorieRelatedValue, isTotalPerDay);
    }
  }

  private static String getAvgRelatedValue(Context context, List<Entry> values, boolean isCaloriesRelated) {
    double avgValue = 0;
    double totalValue = 0;
    double size = 0;

    for (Entry value : values) {
      totalValue += value.getY();
      size = size + 1;
    }

    // With no entries, size stays 0 and the average stays 0, so there is no division by zero; for
    // y values 2, 4 and 6 the result is 12 / 3 = 4.
    if (size > 0) {
      avgValue = totalValue / size;
    }

    if (isCaloriesRelated) {
      return context.getString(R.string.journal_graph_avg_cal_value,
          WorkoutUtil.convertDoubleValueToStringWithOneDecimal(avgValue));
    } else {
      return context.getString(R.string.journal_graph_avg_value,
          WorkoutUtil.convertDoubleValueToStringWithOneDecimal(avgValue));
    }
  }

  private static String getTotalValue(Context context, List<Entry> values, boolean isCalorieRelatedValue,
      boolean isTotalValue) {
    // Summed as a float here, while the average above is summed in doubles.
    float totalValue = 0;
    for (Entry value : values) {
      totalValue += value.getY();
    }

    if (isCalorieRelatedValue) {
      // String.valueOf of a float always shows a decimal, so a total of 150 calories is shown as
      // 150.0.
      return context.getString(R.string.journal_graph_total_value_calories,
          String.valueOf(totalValue));
    } else {
      if (isTotalValue) {
        return context.getString(R.string.journal_graph_total_value,
            String.valueOf(totalValue));
      } else {
        // The sum is treated as seconds: it goes through DateUtil.roundUpSecondToNextMinute and is
        // multiplied by 1000L to give milliseconds for the hours-and-minutes formatter.
        long timeInMillis = DateUtil.roundUpSecondToNextMinute(totalValue) * 1000L;
        return context.getString(R.string.journal_graph_total_value,
            DateUtil.getTimeFormatInHoursAndMinutes(timeInMillis));
      }
    }
  }
}
