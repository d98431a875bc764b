package com.quamelia.coreapp.appmodules.home.graphics;

import android.util.SparseIntArray;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The calories card: the header texts and the chart of the last weeks' calories.
 */
public interface HomeGraphicContract {

    interface HomeGraphicView {

        void showChart(SparseIntArray xAxisValues, List<BarEntry> list, int lowestCalories, int highestCalories,
                       int maxVal, boolean fixedMinMax, float averageCaloriesPerday);

        void showHeaderData(String thisWeekCalories, String lastWeekCalories, String averageCalories, String lastWorkout);
    }
}
