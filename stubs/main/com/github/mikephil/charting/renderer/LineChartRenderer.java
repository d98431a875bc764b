/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: it
 * holds the data sets the app builds and draws them plainly on a Canvas, through renderers the
 * app can extend.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each visible line data set as a line through its entries, filled below if asked. */
public class LineChartRenderer extends DataRenderer {

    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData lineData = mChart.getLineData();
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            ILineDataSet dataSet = lineData.getDataSetByIndex(i);
            if (dataSet.isVisible() && dataSet.getEntryCount() > 0) {
                drawDataSet(canvas, dataSet);
            }
        }
    }

    /** The pixel positions of the data set's entries, as x, y pairs. */
    protected float[] getPixelPositions(ILineDataSet dataSet) {
        float[] points = new float[dataSet.getEntryCount() * 2];
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            points[j * 2] = dataSet.getEntryForIndex(j).getX();
            points[j * 2 + 1] = dataSet.getEntryForIndex(j).getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points);
        return points;
    }

    protected void drawDataSet(Canvas canvas, ILineDataSet dataSet) {
        float[] points = getPixelPositions(dataSet);
        Path line = new Path();
        for (int j = 0; j < points.length; j += 2) {
            if (j == 0) {
                line.moveTo(points[j], points[j + 1]);
            } else {
                line.lineTo(points[j], points[j + 1]);
            }
        }
        // In this stub the fill drawable covers the content area's full height between the first
        // and last entry, without clipping to the region below the line, unlike MPAndroidChart,
        // which clips it to the filled path.
        if (dataSet.isDrawFilledEnabled() && dataSet.getFillDrawable() != null) {
            Drawable fill = dataSet.getFillDrawable();
            fill.setBounds((int) points[0], (int) mViewPortHandler.contentTop(),
                    (int) points[points.length - 2], (int) mViewPortHandler.contentBottom());
            fill.draw(canvas);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        canvas.drawPath(line, mRenderPaint);
        if (dataSet.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < points.length; j += 2) {
                // Circles here take twice the line width as radius, unlike MPAndroidChart, which
                // uses the data set's circle radius.
                canvas.drawCircle(points[j], points[j + 1], dataSet.getLineWidth() * 2, mRenderPaint);
            }
        }
    }
}
