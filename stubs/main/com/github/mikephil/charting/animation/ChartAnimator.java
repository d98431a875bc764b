/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: it
 * holds the data sets the app builds and draws them plainly on a Canvas, through renderers the
 * app can extend.
 */
package com.github.mikephil.charting.animation;

/** How far the chart's values are drawn; whole, as no animation runs. */
public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
