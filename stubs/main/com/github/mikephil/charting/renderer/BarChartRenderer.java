/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: it
 * holds the data sets the app builds and draws them plainly on a Canvas, through renderers the
 * app can extend.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each visible bar data set as rectangles from zero to each value. */
public class BarChartRenderer extends DataRenderer {

    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData barData = mChart.getBarData();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (dataSet.isVisible()) {
                drawDataSet(canvas, dataSet, i);
            }
        }
    }

    /** The pixel rectangle of a bar. */
    protected RectF getBarRect(BarEntry entry) {
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        float[] corners = {entry.getX() - halfWidth, entry.getY() * mAnimator.getPhaseY(), entry.getX() + halfWidth, 0f};
        Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        transformer.pointValuesToPixel(corners);
        return new RectF(corners[0], Math.min(corners[1], corners[3]), corners[2], Math.max(corners[1], corners[3]));
    }

    protected void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            canvas.drawRect(getBarRect(dataSet.getEntryForIndex(j)), mRenderPaint);
        }
    }
}
