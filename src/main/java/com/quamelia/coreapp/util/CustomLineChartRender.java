package com.quamelia.coreapp.util;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the journal's line charts and tells the listener where the points fall on the x axis, so
 * that the time line above the charts can line its dates up with them.
 */
public class CustomLineChartRender extends LineChartRenderer {

    /** Told the x pixel positions of the points drawn. */
    public interface XPositionsChangeListener {
        void positionsChanged(List<Float> positions);
    }

    private final XPositionsChangeListener mListener;
    private List<Float> mLastPositions = new ArrayList<>();

    public CustomLineChartRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                 XPositionsChangeListener listener) {
        super(chart, animator, viewPortHandler);
        mListener = listener;
    }

    @Override
    protected void drawDataSet(Canvas canvas, ILineDataSet dataSet) {
        super.drawDataSet(canvas, dataSet);
        float[] points = getPixelPositions(dataSet);
        List<Float> positions = new ArrayList<>();
        for (int j = 0; j < points.length; j += 2) {
            positions.add(points[j]);
        }
        if (mListener != null && !positions.equals(mLastPositions)) {
            mLastPositions = positions;
            mListener.positionsChanged(positions);
        }
    }
}
