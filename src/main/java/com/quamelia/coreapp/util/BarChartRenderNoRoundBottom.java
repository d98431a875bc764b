/*
 * Draws each bar of a data set as one filled path whose top corners are rounded and whose bottom
 * corners are square.
 */
package com.quamelia.coreapp.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bars with rounded tops and a square bottom, so they stand flat on the axis.
 */
public class BarChartRenderNoRoundBottom extends BarChartRenderer {

    public BarChartRenderNoRoundBottom(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        // The paint is set once per data set, so every bar in it gets the set's single color.
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            RectF bar = getBarRect(dataSet.getEntryForIndex(j));
            // The radius is capped by half the width and by the height: a bar 20 wide and 6 tall
            // gets 6, and one 20 wide and 50 tall gets 10, so the corners never overlap.
            float radius = Math.min(bar.width() / 2f, bar.height());
            Path path = new Path();
            // The eight values are x and y radii for the top-left, top-right, bottom-right and
            // bottom-left corners; only the first two corners are rounded.
            path.addRoundRect(bar, new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f}, Path.Direction.CW);
            canvas.drawPath(path, mRenderPaint);
        }
    }
}
