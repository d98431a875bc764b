package com.quamelia.coreapp.util;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Labels only the bars of the calories chart: one label under each whole x value that has a
 * label, and none for the empty halves of bars at the ends.
 */
public class CaloriesChartXAxisRender extends XAxisRenderer {

    public CaloriesChartXAxisRender(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    protected void drawLabels(Canvas canvas, float pos) {
        for (float x = (float) Math.ceil(mXAxis.getAxisMinimum()); x <= mXAxis.getAxisMaximum(); x++) {
            String label = mXAxis.getFormattedLabel(x);
            if (label == null || label.isEmpty()) {
                continue;
            }
            float[] point = {x, 0f};
            mTrans.pointValuesToPixel(point);
            canvas.drawText(label, point[0], pos, mAxisLabelPaint);
        }
    }
}
