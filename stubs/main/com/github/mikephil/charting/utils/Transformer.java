/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: it
 * holds the data sets the app builds and draws them plainly on a Canvas, through renderers the
 * app can extend.
 */
package com.github.mikephil.charting.utils;

/** Turns chart values into pixels of the view port. */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange <= 0 ? 1f : xRange;
        mYMin = yMin;
        mYRange = yRange <= 0 ? 1f : yRange;
    }

    /** Replaces each x, y pair of the array by its pixel position. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = mViewPortHandler.contentLeft()
                    + (points[i] - mXMin) / mXRange * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
            points[i + 1] = mViewPortHandler.contentBottom()
                    - (points[i + 1] - mYMin) / mYRange * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
        }
    }

    /** The width in pixels of a span of x values. */
    public float xSpanToPixels(float span) {
        return span / mXRange * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
    }
}
