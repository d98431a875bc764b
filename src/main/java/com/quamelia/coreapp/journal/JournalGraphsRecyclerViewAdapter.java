/*
 * Shows a list of journal graph rows, each with a title, a summary value and a line chart. setData
 * replaces the whole list and redraws it. Each bound row formats its value through
 * JournalGraphsValueBuilder and loads two line data sets into the chart. It then styles the axes
 * and installs a CustomLineChartRender wired to the shared XPositionsChangeListener. Rows that are
 * neither average, calorie nor total values get hours-and-minutes y labels; the rest get decimal
 * labels.
 */
package com.quamelia.coreapp.journal;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.JournalGraphsValueBuilder;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.CustomLineChartRender;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

public class JournalGraphsRecyclerViewAdapter extends
        RecyclerView.Adapter<JournalGraphsRecyclerViewAdapter.ViewHolder> {

    /**
     * Shared by every row; each bind passes it into a new renderer for that row's chart.
     */
    private final CustomLineChartRender.XPositionsChangeListener mXPositionsChangeListener;
    private final List<GraphRowItem> mGraphRowItems;
    /**
     * Resolved once from the constructor's context and handed to each row as its left-axis grid
     * line color.
     */
    private final int gridColor;
    private Context mContext;

    public JournalGraphsRecyclerViewAdapter(CustomLineChartRender.XPositionsChangeListener listener, Context context) {
        this.mXPositionsChangeListener = listener;
        this.mGraphRowItems = new ArrayList<>();
        gridColor = ContextCompat.getColor(context, R.color.journal_graph_grid_color);
        mContext = context;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setData runs again. A null argument throws at addAll after the old items are
     * already cleared.
     */
    public void setData(final List<GraphRowItem> graphRowItems) {
        mGraphRowItems.clear();
        mGraphRowItems.addAll(graphRowItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.journal_graphs_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindView(mGraphRowItems.get(position), mXPositionsChangeListener, gridColor, mContext);
    }

    @Override
    public int getItemCount() {
        return mGraphRowItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_graph_title)
        TextView mGraphTitle;

        @BindView(R.id.text_view_graph_value)
        TextView mGraphValue;

        @BindView(R.id.chart)
        LineChart mChart;

        public ViewHolder(View view) {
            super(view);
            // Fills mGraphTitle, mGraphValue and mChart through the binding class before bindView
            // can use them.
            ButterKnife.bind(this, view);

        }

        /**
         * Holders are reused across rows, so every bind rewrites text, data and chart styling.
         * setData fills or refreshes the chart's data sets first, then setupChart restyles the
         * axes and replaces the renderer.
         */
        void bindView(GraphRowItem graphRowItem, CustomLineChartRender.XPositionsChangeListener listener, int gridColor, Context context) {

            mGraphTitle.setText(graphRowItem.getGraphTitle());
            String journalGraphValue = JournalGraphsValueBuilder.getGraphValue(context, graphRowItem.isAvg(),
                    graphRowItem.isIsTotalValue(), graphRowItem.isIsCalorieRelatedValue(), graphRowItem.getGraphEntries());
            mGraphValue.setText(journalGraphValue);

            setData(graphRowItem.getGraphEntries(), graphRowItem.getGraphEmptyEntries(), graphRowItem.isEmpty(), graphRowItem.getAxisMax());


            // Both branches differ only in the last flag, which picks the y-axis formatter inside
            // setupChart.
            if (isTimeValue(graphRowItem)) {
                setupChart(mChart, listener, graphRowItem, gridColor, context, graphRowItem.getAxisMax(), true);
            } else {
                setupChart(mChart, listener, graphRowItem, gridColor, context, graphRowItem.getAxisMax(), false);
            }
        }

        /**
         * The time graphs (total time, body positions, directions) are the ones that are neither
         * averages, calorie values nor counts, whatever their display position.
         */
        private boolean isTimeValue(GraphRowItem graphRowItem) {
            return !graphRowItem.isAvg() && !graphRowItem.isIsCalorieRelatedValue() && !graphRowItem.isIsTotalValue();
        }

        private void setData(List<Entry> values, List<Entry> voidValues, boolean isEmpty, float xMax) {

            // A recycled holder already holds the two sets from an earlier bind. Their entries are
            // swapped in place, and both the data and the chart are told to recompute. Only a
            // chart without data builds new sets.
            if ((mChart.getData() != null) && (mChart.getData().getDataSetCount() > 0)) {
                LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
                set1.setValues(values);

                set2.setValues(voidValues);
                // The placeholder line shows white only when the row is empty; otherwise it is
                // drawn transparent.
                set2.setColor(isEmpty ? Color.WHITE : Color.TRANSPARENT);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                LineDataSet set1;
                // Set 0 is the real series: a white 2f line over the red fade fill, with no
                // circles, value labels or highlighting.
                set1 = new LineDataSet(values, "");
                set1.setDrawFilled(true);
                set1.setDrawIcons(true);
                set1.setLineWidth(2f);
                set1.setDrawCircles(false);
                set1.setColor(Color.WHITE);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(false);
                set1.setVisible(true);
                set1.setFillDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.fade_red));

                LineDataSet voidSet;

                // Set 1 carries the placeholder entries, unfilled, colored by isEmpty just as in
                // the refresh branch.
                voidSet = new LineDataSet(voidValues, "");
                voidSet.setDrawFilled(false);
                voidSet.setDrawIcons(true);
                voidSet.setLineWidth(2f);
                voidSet.setDrawCircles(false);
                voidSet.setDrawValues(false);
                voidSet.setHighlightEnabled(false);
                voidSet.setVisible(true);
                voidSet.setColor(isEmpty ? Color.WHITE : Color.TRANSPARENT);

                // The add order matters: the refresh branch reads the real series at index 0 and
                // the placeholder at index 1.
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                dataSets.add(voidSet);

                LineData data = new LineData(dataSets);

                mChart.setData(data);
            }

            mChart.invalidate();
        }

        private void setupChart(Chart<?> chart, CustomLineChartRender.XPositionsChangeListener listener, GraphRowItem graphRowItem, int gridColor, Context context, float xMax, boolean isTimeValue) {
            Description desc = chart.getDescription();
            desc.setEnabled(false);
            chart.setTouchEnabled(false);

            // The only caller passes mChart, a LineChart, which extends BarLineChartBase, so this
            // block runs on each bind.
            if (chart instanceof BarLineChartBase) {
                BarLineChartBase<?> barLineChart = (BarLineChartBase<?>) chart;
                barLineChart.setDrawGridBackground(false);
                // disable dragging the chart
                barLineChart.setDragEnabled(false);
                barLineChart.setScaleEnabled(false);
                barLineChart.setPinchZoom(false);

                YAxis leftAxis = barLineChart.getAxisLeft();
                leftAxis.removeAllLimitLines();
                // Forces exactly three evenly spaced labels. With the minimum fixed at 0 below,
                // the lowest label is always 0.
                leftAxis.setLabelCount(3, true);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                leftAxis.setDrawTopYLabelEntry(true);
                leftAxis.setYOffset(-8f);
                leftAxis.setGridColor(gridColor);
                // Labels are drawn in partly transparent white.
                leftAxis.setTextColor(Color.parseColor("#99FFFFFF"));
                leftAxis.setGridLineWidth(1f);
                leftAxis.setTextSize(Util.getFloatValueFromResource(context.getResources(), R.dimen.journal_graphs_axis_text_size));
                leftAxis.setXOffset(0);
                leftAxis.setDrawZeroLine(false);
                if (isTimeValue) {
                    leftAxis.setValueFormatter(new YAxisTimeValueFormatter(graphRowItem.isEmpty()));
                } else {
                    leftAxis.setValueFormatter(new YAxisDecimalValueFormatter(graphRowItem.isEmpty()));
                }

                XAxis xAxis = barLineChart.getXAxis();
                // The x range is pinned to 0 through the row's axis max, so rows sharing that max
                // line up wherever their entries end.
                xAxis.setAxisMaximum(xMax);
                xAxis.setAxisMinimum(0);
                xAxis.setAxisLineColor(Color.RED);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);

                // right side y-axis
                YAxis rightAxis = barLineChart.getAxisRight();
                rightAxis.setEnabled(false);
            }

            // These calls go through mChart directly rather than the chart parameter. The
            // left-axis minimum of 0 anchors the three forced labels at zero.
            mChart.setDrawGridBackground(false);
            mChart.getAxisLeft().setAxisMinimum(0);
            mChart.getAxisLeft().setDrawAxisLine(false);
            mChart.getAxisRight().setDrawZeroLine(false);
            mChart.getXAxis().setDrawGridLines(false);

            mChart.getAxisLeft().setDrawGridLines(true);

            mChart.getLegend().setEnabled(false);

            // A new renderer replaces the previous one on every bind, tying the listener to this
            // chart's current viewport and animator.
            mChart.setRenderer(new CustomLineChartRender(mChart, mChart.getAnimator(), mChart.getViewPortHandler(), listener));

            mChart.getDescription().setEnabled(false);
        }

        /**
         * Uses a one-decimal conversion for averages, calorie and total rows.
         */
        public class YAxisDecimalValueFormatter implements IAxisValueFormatter {
            private final boolean isEmpty;

            YAxisDecimalValueFormatter(boolean isEmpty) {
                this.isEmpty = isEmpty;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For an empty row, every label above zero is blanked. For example, labels 0, 30
                // and 60 show only 0.
                if (isEmpty && value > 0) {
                    // empty graph: only the zero label is shown
                    return "";
                }
                return WorkoutUtil.convertDoubleValueToStringWithOneDecimal(value);
            }
        }


        /**
         * Used for rows that isTimeValue flags. It blanks labels the same way the decimal
         * formatter does.
         */
        public class YAxisTimeValueFormatter implements IAxisValueFormatter {
            private final boolean isEmpty;

            YAxisTimeValueFormatter(boolean isEmpty) {
                this.isEmpty = isEmpty;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (isEmpty && value > 0) {
                    // empty graph: only the zero label is shown
                    return "";
                }
                // The axis value is rounded up to a whole minute, multiplied by 1000L in long
                // arithmetic, then formatted as hours and minutes.
                return DateUtil.getTimeFormatInHoursAndMinutes(DateUtil.roundUpSecondToNextMinute(value) * 1000L);
            }
        }
    }
}
