/*
 * Shows the home calorie summary: four header texts and a bar chart whose entries, axis ranges and
 * reference line come from HomeGraphicPresenter through showChart and showHeaderData. onCreateView
 * binds the views and applies the fixed chart style. onActivityCreated injects the presenter and
 * registers this fragment as its view; this comes before onStart and onResume, which forward to
 * the presenter and request data. Each showChart call rebuilds both axes, then either updates the
 * existing bar data set or creates one, and redraws. Clicks on the header or chart area go to the
 * presenter.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.BarChartRenderNoRoundBottom;
import com.quamelia.coreapp.util.CaloriesChartXAxisRender;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeGraphicFragment extends BaseSupportFragment implements
        HomeGraphicContract.HomeGraphicView {

    public static final String TAG = HomeGraphicFragment.class.getSimpleName();

    @BindView(R.id.text_view_this_week_calories) TextView mTextViewThisWeekCalories;

    @BindView(R.id.text_view_last_week_calories) TextView mTextViewLastWeekCalories;

    @BindView(R.id.average_text_view) TextView mTextViewAverage;

    @BindView(R.id.last_workout_text_view) TextView mTextViewLastWorkout;

    @BindView(R.id.calories_chart) BarChart mBarChart;

    /**
     * Null until onActivityCreated injects it, so it cannot be used from onCreateView or
     * configureViews.
     */
    @Inject HomeGraphicPresenter mHomeGraphicPresenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_graphic, container, false);

        // Binding must come before configureViews, which reads mBarChart.
        ButterKnife.bind(this, view);

        configureViews();

        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getComponent(MainComponent.class).inject(this);

        mHomeGraphicPresenter.setHomeGraphicView(this);
    }

    @Override public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to the screen asks the presenter for chart data
        // again.
        mHomeGraphicPresenter.loadChartData();
    }

    @Override public void onStart() {
        super.onStart();
        mHomeGraphicPresenter.onStart();
    }

    @Override public void onStop() {
        // The presenter is stopped before super.onStop, mirroring onStart, which starts it after
        // super.
        mHomeGraphicPresenter.onStop();
        super.onStop();
    }

    @OnClick({R.id.layout_header, R.id.chart_view_layout }) public void parentLayoutClick() {
            mHomeGraphicPresenter.graphClicked();
    }

    @Override protected void configureViews() {
        //configure bar chart
        setUpBarChart();

        // Only the left axis carries labels and the limit line.
        mBarChart.getAxisRight().setEnabled(false);
    }

    @Override protected void setActivityGraph() {

    }

    /**
     * Method to configure bar chart
     */
    private void setUpBarChart() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setFitBars(true);
        // With scaling and pinch zoom off, the user cannot zoom away from the ranges set in
        // setUpLeftAxis.
        mBarChart.setScaleEnabled(false);
        // The custom bar and X-axis renderers are built from the chart's own animator and viewport
        // handler, and the X-axis one from the left-axis transformer, so they share the chart's
        // coordinates.
        mBarChart.setRenderer(new BarChartRenderNoRoundBottom(mBarChart, mBarChart.getAnimator(), mBarChart.getViewPortHandler()));

        mBarChart.setXAxisRenderer(new CaloriesChartXAxisRender(mBarChart.getViewPortHandler(),
                mBarChart.getXAxis(), mBarChart.getTransformer(YAxis.AxisDependency.LEFT)));

        mBarChart.setExtraBottomOffset(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_extra_bottom_offset));
        mBarChart.setExtraTopOffset(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_extra_top_offset));

    }

    /**
     * Method to configure chart with all values
     */
    @Override public void showChart(SparseIntArray xAxisValues, List<BarEntry> list,
            int lowestCalories, int highestCalories, int maxVal, boolean fixedMinMax,
            float averageCaloriesPerday) {

        // setUpLeftAxis calls getContext() without its own check, so this guard also protects it.
        if (getContext() != null && isAdded()) {
            // Both axes are configured before setData, whose invalidate then redraws the new
            // ranges, labels and data together.
            setUpXAxis(fixedMinMax, xAxisValues);

            setUpLeftAxis(lowestCalories, highestCalories, maxVal, averageCaloriesPerday,
                    fixedMinMax);

            setData(list);
        }
    }

    /**
     * Method to set header data
     */
    @Override public void showHeaderData(String thisWeekCalories, String lastWeekCalories,
            String averageCalories, String lastWorkout) {

        // The views are null before binding, and isAdded skips updates once the fragment is
        // detached.
        if (mTextViewAverage != null && mTextViewLastWorkout != null && isAdded()) {
            mTextViewThisWeekCalories.setText(thisWeekCalories);
            mTextViewLastWeekCalories.setText(lastWeekCalories);
            mTextViewAverage.setText(averageCalories);
            mTextViewLastWorkout.setText(lastWorkout);
        }
    }

    /**
     * Class used to setup labels for axis X;
     */
    private class ChartXAxisValueFormatter implements IAxisValueFormatter {

        /**
         * Maps X positions to month numbers; a new formatter with the presenter's values is
         * installed on each showChart call.
         */
        private SparseIntArray mValues;

        ChartXAxisValueFormatter(SparseIntArray values) {
            mValues = values;
        }

        @Override public String getFormattedValue(float value, AxisBase axis) {
            // The position is truncated to int, and a month number outside 1–12 gives an empty
            // label through getMonthNameByNumber. Labels are blank while detached, because
            // getString needs the fragment attached.
            if (mValues.get((int) value) > -1 && value > -1 && isAdded()) {
                return getMonthNameByNumber(mValues.valueAt((int) value));
            } else {
                return "";
            }
        }
    }

    /**
     * Method to setup axis X
     */
    private void setUpXAxis(boolean fixedMinMax, SparseIntArray values) {

        if (getContext() != null && isAdded()) {

            // Loaded from assets on every call; createFromAsset throws if the font file is absent.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/Lato-Regular.ttf");

            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineColor(Color.TRANSPARENT);
            xAxis.setDrawAxisLine(false);
            xAxis.setGridColor(Color.TRANSPARENT);
            xAxis.setAxisLineColor(Color.TRANSPARENT);
            // Granularity 1 keeps labels on whole X positions, so a label never falls between two
            // bars.
            xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
            xAxis.setTextSize(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_axis_text_size));
            xAxis.setTypeface(typeface);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.calories_chart_x_axis_text_color));
            xAxis.setLabelCount(20);
            xAxis.setYOffset(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_bottom_axis_extra_bottom_offset));
            xAxis.setValueFormatter(new ChartXAxisValueFormatter(values));

            // Must follow the setTextSize above, because it replaces that size with the small one
            // when fixedMinMax is true.
            checkIfHaveSequence(fixedMinMax, xAxis);
        }
    }

    /**
     * Method to switch axis X to the small text size when fixedMinMax is set
     */
    private void checkIfHaveSequence(boolean fixedMinMax, XAxis xAxis) {

        if (fixedMinMax) {
            xAxis.setTextSize(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_axis_small_text_size));
        }
    }

    /**
     * Method to get month name by number
     */
    private String getMonthNameByNumber(int monthNumber) {
        // Maps 1–12 to short month names from string resources; any other number gives "" so no
        // label shows.
        switch (monthNumber) {
            case 1:
                return getString(R.string.short_january);
            case 2:
                return getString(R.string.short_february);
            case 3:
                return getString(R.string.short_march);
            case 4:
                return getString(R.string.short_april);
            case 5:
                return getString(R.string.short_may);
            case 6:
                return getString(R.string.short_junuary);
            case 7:
                return getString(R.string.short_july);
            case 8:
                return getString(R.string.short_august);
            case 9:
                return getString(R.string.short_september);
            case 10:
                return getString(R.string.short_october);
            case 11:
                return getString(R.string.short_november);
            case 12:
                return getString(R.string.short_december);
            default:
                return "";
        }
    }

    /**
     * Method to setup axis y
     */
    private void setUpLeftAxis(int lowestCalories, int highestCalories, int maxVal,
            float calorieAverage, boolean fixedMinMax) {

        // Relies on showChart's attached check; getContext() is not rechecked here.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Lato-Regular.ttf");

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setGridLineWidth(1);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setZeroLineWidth(0);
        // Five labels are forced onto evenly spaced positions that include both ends, which means
        // four equal steps. setAxisMinimumAndMaximum sizes its range as four steps of topVal, so
        // labels land on round values.
        leftAxis.setLabelCount(5, true);
        leftAxis.setZeroLineColor(Color.TRANSPARENT);
        leftAxis.setGridColor(
                ContextCompat.getColor(getContext(), R.color.calories_chart_x_axis_text_color_grid_line));
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextSize(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_axis_text_size));
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.calories_chart_x_axis_text_color));
        leftAxis.setTypeface(typeface);
        leftAxis.setXOffset(
                Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_left_axis_extra_Y_offset));
        leftAxis.setDrawLimitLinesBehindData(true);
        // Lines from the previous call are removed, and each branch below adds exactly one.
        leftAxis.removeAllLimitLines();

        // The same small-text switch as checkIfHaveSequence, applied after the normal size.
        if (fixedMinMax) {
            leftAxis.setTextSize(Util.getFloatValueFromResource(getResources(), R.dimen.home_chart_axis_small_text_size));
        }

        // maxVal picks the range and the line. A value of 0 gives a fixed 0–200 axis with the line
        // at 0. A value of 1 uses computed bounds with the line at highestCalories. Any other
        // value uses computed bounds with the line at the average.
        if (maxVal == 0) {
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(200f);
            addLimitLine(0, leftAxis);
        } else if (maxVal == 1) {
            setAxisMinimumAndMaximum(lowestCalories, highestCalories, leftAxis);
            addLimitLine(highestCalories, leftAxis);
        } else {
            setAxisMinimumAndMaximum(lowestCalories, highestCalories, leftAxis);
            addLimitLine(calorieAverage, leftAxis);
        }
    }

    /**
     * this method is responsible to set the minimum and maximum values.
     */
    private void setAxisMinimumAndMaximum(int lowestCalories, int highestCalories, YAxis leftAxis) {
        int minValue = lowestCalories;
        int maxValue;
        int axisMinNumber = 25;
        int axisHighLimit = 100;
        int maxValueTolerance = 4;

        // Below 100, minValue becomes the largest multiple of 25 strictly below lowestCalories: 60
        // → 59 % 25 = 9 → 60 − 9 − 1 = 50, and 25 → 0. A lowest of 0 stays 0 because Java's -1 %
        // 25 is -1. At 100 or more it rounds down to a hundred, for example 130 → 100.
        if (lowestCalories < 100) {
            int totalFromBelow100 = minValue - 1;
            int rest = totalFromBelow100 % axisMinNumber;
            minValue = minValue - rest - 1;
        } else {
            int rest = minValue % 100;
            minValue = minValue - rest;
        }

        // Tops below 100 are raised to 100 so the step below is computed from at least that
        // height.
        if (highestCalories < axisHighLimit) {
            highestCalories = axisHighLimit;
        }

        // The step topVal is 25 per full hundred between minValue and the top, plus 25, and the
        // maximum sits four steps above minValue. Example: min 100, top 350 → 249 → 2 hundreds →
        // 50 + 25 = 75 → max 75 × 4 + 100 = 400, with labels 100, 175, 250, 325, 400. With min 50
        // and top 100 the result is 49 → 0 → step 25 → max 150.
        int totalAboveAxisHighLimit = (int) (highestCalories - minValue - 1f);
        int hundred = (int) (totalAboveAxisHighLimit / 100f);
        int ticks = hundred * axisMinNumber;
        int topVal = ticks + axisMinNumber;
        maxValue = (topVal * maxValueTolerance) + minValue;

        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
    }

    /**
     * Method add line to chart
    */
    private void addLimitLine(float calorieAverage, YAxis leftAxis) {
        LimitLine limitLine = new LimitLine(calorieAverage);

        limitLine.setLineColor(Color.parseColor("#e31837"));
        limitLine.setLineWidth(1f);

        // Where the is_tablet resource is true, the line is dashed with pieces of 5 and gaps of 1,
        // phase 1.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            limitLine.enableDashedLine(5f, 1f, 1f);
        }

        leftAxis.addLimitLine(limitLine);
    }

    /**
     * Method to populate data to chart
    * */
    private void setData(List<BarEntry> valuesSets) {

        // Once a data set exists it is reused with the new entries, and both the data and the
        // chart are notified so they recompute their bounds before the redraw.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(valuesSets);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {

            // Only the first call builds the set, so this styling (white bars, no value labels, no
            // highlight) carries over to every later update.
            BarDataSet set1 = new BarDataSet(valuesSets, "");

            set1.setColor(Color.WHITE);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Width is in X-value units; with bars one unit apart this leaves a 0.4 gap between
            // neighbours.
            data.setBarWidth(0.6f);

            mBarChart.setData(data);
        }

        // Redraws in both branches, so new axes take effect even when only entries changed.
        mBarChart.invalidate();
    }
}
