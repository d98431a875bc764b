/*
 * Builds and fills the fourteen graph rows of the journal graphs screen, finding each row through
 * its fixed GraphsEnum index. addRowItems must run first on an empty list, because every other
 * method looks rows up by those indices. For each plotted position, setRowItemsValues adds a real
 * point to each row whose metric is positive and a zero point to every row's empty-entry list, and
 * checkIfHaveData updates each row's empty flag. updateGraphRowItemsPositionAndVisibility then
 * copies position and enable state from the chart configs. removeNotVisibleGraph must come after
 * all index-based calls, because removing rows shifts the indices.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import java.util.List;

import static com.quamelia.coreapp.util.GraphsEnum.*;

/**
 * Holds no state: every method edits the caller's list in place. Every lookup goes through a
 * GraphsEnum index, so for any method other than removeNotVisibleGraph the list must still hold
 * all fourteen rows in enum order.
 */
public class JournalGraphHelper {

    /**
     * This function will add row items to the graphs
     *
     * @param rowItems
     * @param context
     */
    public static void addRowItems(List<GraphRowItem> rowItems, Context context, float opacity) {
        // Rows are appended, so the list must start empty for this first row to land at index 0
        // (TOTAL_CALORIES) and the last one at index 13 (REVERSE_DIRECTION). Moving or adding a
        // line here would misalign every GraphsEnum lookup. Every row gets the same opacity, and
        // the three booleans are passed through as given.
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_total_calories_burned_graph_title), opacity, false, true, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_total_workout_time_in_min_graph_title), opacity, false, false, false));
        // Index 2; this row and the rows at indices 4 to 8 pass true as the first flag, while
        // indices 0, 1 and 3 pass false.
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_average_resistance_level_graph_title), opacity, true, false, false));
        // Index 3 is the only row whose third flag is true, and only indices 0 and 4 set the
        // second flag.
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_number_if_intervals_graph_title), opacity, false, false, true));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_avg_calorie_burn_per_min_graph_title), opacity, true, true, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_avg_heart_rate_graph_title), opacity, true, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_avg_rpm_graph_title), opacity, true, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_avg_power_graph_title), opacity, true, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_avg_lateral_width_graph_title), opacity, true, false, false));
        // Indices 9 to 13 pass false for all three flags.
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_total_body_graph_title), opacity, false, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_upper_body_graph_title), opacity, false, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_lower_body_graph_title), opacity, false, false, false));
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_foward_direction_graph_title), opacity, false, false, false));
        // Index 13 is the last row; if the list already held rows before this call, it would sit
        // at a higher index and the GraphsEnum lookups would miss it.
        rowItems.add(new GraphRowItem(context.getString(R.string.journal_revere_direction_graph_title), opacity, false, false, false));
    }

    /**
     * This function will set row items values
     *
     * @param rowItems
     * @param position
     * @param color
     * @param emptyColor
     * @param TotalCalories
     * @param totalTime
     * @param avgResistanceLevel
     * @param numberOfIntervals
     * @param calorieBurn
     * @param heartRate
     * @param rpm
     * @param power
     * @param lateralWidth
     * @param totalBodyWorkout
     * @param upperBody
     * @param lowerBody
     * @param forwardDirection
     * @param reverseDirection
     */
    public static void setRowItemsValues(List<GraphRowItem> rowItems, int position, Drawable color, Drawable emptyColor, float TotalCalories, float totalTime,
                                         float avgResistanceLevel, float numberOfIntervals, float calorieBurn, float heartRate, float rpm, float power,
                                         float lateralWidth, float totalBodyWorkout, float upperBody, float lowerBody, float forwardDirection, float reverseDirection) {

        // A point is added only for a strictly positive value, so 0 or a negative value leaves no
        // real point at this x for that graph. Example: position 4 with TotalCalories 250 and
        // totalTime 0 adds (4, 250) to row 0 and nothing to row 1. Parameters map to rows in
        // GraphsEnum order, so callers must pass the values in that same sequence.
        if (TotalCalories > 0)
            rowItems.get(TOTAL_CALORIES.getIndex()).getGraphEntries().add(new Entry(position, TotalCalories, color));
        if (totalTime > 0)
            rowItems.get(TOTAL_TIME.getIndex()).getGraphEntries().add(new Entry(position, totalTime, color));
        if (avgResistanceLevel > 0)
            rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).getGraphEntries().add(new Entry(position, avgResistanceLevel, color));
        if (numberOfIntervals > 0)
            rowItems.get(NUMBER_INTERVALS.getIndex()).getGraphEntries().add(new Entry(position, numberOfIntervals, color));
        // calorieBurn feeds AVG_CALORIE_BURN_PER_MINUTE at index 4, and heartRate, rpm, power and
        // lateralWidth feed the averages at indices 5 to 8.
        if (calorieBurn > 0)
            rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).getGraphEntries().add(new Entry(position, calorieBurn, color));
        if (heartRate > 0)
            rowItems.get(AVG_HEART_RATE.getIndex()).getGraphEntries().add(new Entry(position, heartRate, color));
        if (rpm > 0)
            rowItems.get(AVG_RPM.getIndex()).getGraphEntries().add(new Entry(position, rpm, color));
        if (power > 0)
            rowItems.get(AVG_POWER.getIndex()).getGraphEntries().add(new Entry(position, power, color));
        if (lateralWidth > 0)
            rowItems.get(AVG_LATERAL_WIDTH.getIndex()).getGraphEntries().add(new Entry(position, lateralWidth, color));
        // The last five values go to indices 9 to 13 with the same positive-only check.
        if (totalBodyWorkout > 0)
            rowItems.get(TOTAL_BODY.getIndex()).getGraphEntries().add(new Entry(position, totalBodyWorkout, color));
        if (upperBody > 0)
            rowItems.get(UPPER_BODY.getIndex()).getGraphEntries().add(new Entry(position, upperBody, color));
        if (lowerBody > 0)
            rowItems.get(LOWER_BODY.getIndex()).getGraphEntries().add(new Entry(position, lowerBody, color));
        if (forwardDirection > 0)
            rowItems.get(FORWARD_DIRECTION.getIndex()).getGraphEntries().add(new Entry(position, forwardDirection, color));
        if (reverseDirection > 0)
            rowItems.get(REVERSE_DIRECTION.getIndex()).getGraphEntries().add(new Entry(position, reverseDirection, color));
        // This call is unconditional, so on each call every row's empty-entry list grows by one
        // point at this position, even when all fourteen real values were plotted.
        setEmptyRowItemsValues(rowItems, position, emptyColor);

    }

    /**
     * Adds a zero-valued point at the given x, drawn with emptyColor, to the empty-entry list of
     * every row. It does not look at the metric values, so calling it twice for one position adds
     * duplicate points.
     */
    private static void setEmptyRowItemsValues(List<GraphRowItem> rowItems, int positon, Drawable emptyColor) {
        rowItems.get(TOTAL_CALORIES.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(TOTAL_TIME.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(NUMBER_INTERVALS.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_HEART_RATE.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_RPM.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_POWER.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(AVG_LATERAL_WIDTH.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(TOTAL_BODY.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(UPPER_BODY.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(LOWER_BODY.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(FORWARD_DIRECTION.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
        rowItems.get(REVERSE_DIRECTION.getIndex()).getGraphEmptyEntries().add(new Entry(positon, 0, emptyColor));
    }

    /**
     * This function keeps a graph marked as empty only while all of its values so far are zero
     *
     * @param rowItems
     * @param TotalCalories
     * @param totalTime
     * @param avgResistance
     * @param numberOfIntervals
     * @param calorieBurn
     * @param heartRate
     * @param rpm
     * @param power
     * @param lateralWidth
     * @param totalBodyWorkout
     * @param upperBody
     * @param lowerBody
     * @param forwardDirection
     * @param reverseDirection
     */
    public static void checkIfHaveData(List<GraphRowItem> rowItems, float TotalCalories, float totalTime,
                                       float avgResistance, float numberOfIntervals, float calorieBurn, float heartRate, float rpm, float power,
                                       float lateralWidth, float totalBodyWorkout, float upperBody, float lowerBody, float forwardDirection, float reverseDirection) {

        // Only a row still marked empty is updated, so once a nonzero value clears the flag, no
        // later call sets it back. Example: successive calls with totalTime 0, 12, 0 leave
        // TOTAL_TIME empty after the first call and not empty from the second call on. A row that
        // starts out not empty is never changed here.
        if (rowItems.get(TOTAL_CALORIES.getIndex()).isEmpty())
            rowItems.get(TOTAL_CALORIES.getIndex()).setEmpty(TotalCalories == 0);
        if (rowItems.get(TOTAL_TIME.getIndex()).isEmpty())
            rowItems.get(TOTAL_TIME.getIndex()).setEmpty(totalTime == 0);
        if (rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).isEmpty())
            rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).setEmpty(avgResistance == 0);
        if (rowItems.get(NUMBER_INTERVALS.getIndex()).isEmpty())
            rowItems.get(NUMBER_INTERVALS.getIndex()).setEmpty(numberOfIntervals == 0);
        if (rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).isEmpty())
            rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setEmpty(calorieBurn == 0);
        if (rowItems.get(AVG_HEART_RATE.getIndex()).isEmpty())
            rowItems.get(AVG_HEART_RATE.getIndex()).setEmpty(heartRate == 0);
        if (rowItems.get(AVG_RPM.getIndex()).isEmpty())
            rowItems.get(AVG_RPM.getIndex()).setEmpty(rpm == 0);
        if (rowItems.get(AVG_POWER.getIndex()).isEmpty())
            rowItems.get(AVG_POWER.getIndex()).setEmpty(power == 0);
        if (rowItems.get(AVG_LATERAL_WIDTH.getIndex()).isEmpty())
            rowItems.get(AVG_LATERAL_WIDTH.getIndex()).setEmpty(lateralWidth == 0);
        if (rowItems.get(TOTAL_BODY.getIndex()).isEmpty())
            rowItems.get(TOTAL_BODY.getIndex()).setEmpty(totalBodyWorkout == 0);
        if (rowItems.get(UPPER_BODY.getIndex()).isEmpty())
            rowItems.get(UPPER_BODY.getIndex()).setEmpty(upperBody == 0);
        if (rowItems.get(LOWER_BODY.getIndex()).isEmpty())
            rowItems.get(LOWER_BODY.getIndex()).setEmpty(lowerBody == 0);
        if (rowItems.get(FORWARD_DIRECTION.getIndex()).isEmpty())
            rowItems.get(FORWARD_DIRECTION.getIndex()).setEmpty(forwardDirection == 0);
        // The test is exact equality with 0, so any nonzero value counts as data, even a small
        // fraction.
        if (rowItems.get(REVERSE_DIRECTION.getIndex()).isEmpty())
            rowItems.get(REVERSE_DIRECTION.getIndex()).setEmpty(reverseDirection == 0);

    }


    /**
     * This function will set the row items position and visibility from the chart configs
     * @param rowItems
     * @param chartConfigs
     */
    public static void updateGraphRowItemsPositionAndVisibility(List<GraphRowItem> rowItems, List<ChartConfigPojo> chartConfigs) {
        // chartConfigs is indexed with the same GraphsEnum values as rowItems, so it needs at
        // least fourteen entries in enum order. Only the stored position value is copied, and
        // neither list is reordered here.
        rowItems.get(TOTAL_CALORIES.getIndex()).setPosition(chartConfigs.get(TOTAL_CALORIES.getIndex()).getPosition());
        // The enable flag copied here is what removeNotVisibleGraph later uses to drop the row.
        rowItems.get(TOTAL_CALORIES.getIndex()).setEnable(chartConfigs.get(TOTAL_CALORIES.getIndex()).isEnable());
        rowItems.get(TOTAL_TIME.getIndex()).setPosition(chartConfigs.get(TOTAL_TIME.getIndex()).getPosition());
        rowItems.get(TOTAL_TIME.getIndex()).setEnable(chartConfigs.get(TOTAL_TIME.getIndex()).isEnable());
        rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).setPosition(chartConfigs.get(AVG_RESISTANCE_LEVEL.getIndex()).getPosition());
        rowItems.get(AVG_RESISTANCE_LEVEL.getIndex()).setEnable(chartConfigs.get(AVG_RESISTANCE_LEVEL.getIndex()).isEnable());
        rowItems.get(NUMBER_INTERVALS.getIndex()).setPosition(chartConfigs.get(NUMBER_INTERVALS.getIndex()).getPosition());
        rowItems.get(NUMBER_INTERVALS.getIndex()).setEnable(chartConfigs.get(NUMBER_INTERVALS.getIndex()).isEnable());
        rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setPosition(chartConfigs.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).getPosition());
        rowItems.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setEnable(chartConfigs.get(AVG_CALORIE_BURN_PER_MINUTE.getIndex()).isEnable());
        rowItems.get(AVG_HEART_RATE.getIndex()).setPosition(chartConfigs.get(AVG_HEART_RATE.getIndex()).getPosition());
        rowItems.get(AVG_HEART_RATE.getIndex()).setEnable(chartConfigs.get(AVG_HEART_RATE.getIndex()).isEnable());
        rowItems.get(AVG_RPM.getIndex()).setPosition(chartConfigs.get(AVG_RPM.getIndex()).getPosition());
        rowItems.get(AVG_RPM.getIndex()).setEnable(chartConfigs.get(AVG_RPM.getIndex()).isEnable());
        rowItems.get(AVG_POWER.getIndex()).setPosition(chartConfigs.get(AVG_POWER.getIndex()).getPosition());
        rowItems.get(AVG_POWER.getIndex()).setEnable(chartConfigs.get(AVG_POWER.getIndex()).isEnable());
        rowItems.get(AVG_LATERAL_WIDTH.getIndex()).setPosition(chartConfigs.get(AVG_LATERAL_WIDTH.getIndex()).getPosition());
        rowItems.get(AVG_LATERAL_WIDTH.getIndex()).setEnable(chartConfigs.get(AVG_LATERAL_WIDTH.getIndex()).isEnable());
        rowItems.get(TOTAL_BODY.getIndex()).setPosition(chartConfigs.get(TOTAL_BODY.getIndex()).getPosition());
        rowItems.get(TOTAL_BODY.getIndex()).setEnable(chartConfigs.get(TOTAL_BODY.getIndex()).isEnable());
        rowItems.get(UPPER_BODY.getIndex()).setPosition(chartConfigs.get(UPPER_BODY.getIndex()).getPosition());
        rowItems.get(UPPER_BODY.getIndex()).setEnable(chartConfigs.get(UPPER_BODY.getIndex()).isEnable());
        rowItems.get(LOWER_BODY.getIndex()).setPosition(chartConfigs.get(LOWER_BODY.getIndex()).getPosition());
        rowItems.get(LOWER_BODY.getIndex()).setEnable(chartConfigs.get(LOWER_BODY.getIndex()).isEnable());
        rowItems.get(FORWARD_DIRECTION.getIndex()).setPosition(chartConfigs.get(FORWARD_DIRECTION.getIndex()).getPosition());
        rowItems.get(FORWARD_DIRECTION.getIndex()).setEnable(chartConfigs.get(FORWARD_DIRECTION.getIndex()).isEnable());
        rowItems.get(REVERSE_DIRECTION.getIndex()).setPosition(chartConfigs.get(REVERSE_DIRECTION.getIndex()).getPosition());
        rowItems.get(REVERSE_DIRECTION.getIndex()).setEnable(chartConfigs.get(REVERSE_DIRECTION.getIndex()).isEnable());

    }

    /**
     * This function remove not visible graph from graphs list
     * @param rowItems
     */
    public static void removeNotVisibleGraph(List<GraphRowItem> rowItems) {
        // Walks backwards so that removing item i does not shift the items still to be visited; a
        // forward loop would skip the element after each removal. Example: with 14 rows and
        // indices 2 and 5 disabled, 5 is removed first and then 2, leaving 12 rows. Afterwards,
        // list positions no longer match GraphsEnum indices.
        for (int i = rowItems.size() - 1; i >= 0; i--)
            if (!rowItems.get(i).isEnable())
                rowItems.remove(i);
    }

}
