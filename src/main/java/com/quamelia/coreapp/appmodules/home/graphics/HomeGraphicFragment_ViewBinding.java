/*
 * Binds a HomeGraphicFragment to its layout: it looks up the calories chart and four text views
 * inside the source view, checks their types and stores them in the fragment's fields. The chart
 * and the parent container both forward clicks to parentLayoutClick. unbind later clears those
 * fields and detaches both click listeners.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.quamelia.coreapp.R;

public class HomeGraphicFragment_ViewBinding implements Unbinder {
  private HomeGraphicFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296352;

  private View view2131296687;

  @UiThread
  public HomeGraphicFragment_ViewBinding(final HomeGraphicFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the source
    // view, so the lookup fails fast instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.calories_chart, "field 'mBarChart' and method 'parentLayoutClick'");
    target.mBarChart = Utils.castView(view, R.id.calories_chart, "field 'mBarChart'", BarChart.class);
    view2131296352 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment, and the
    // parent container below uses the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentLayoutClick();
      }
    });
    target.mTextViewAverage = Utils.findRequiredViewAsType(source, R.id.average_text_view, "field 'mTextViewAverage'", TextView.class);
    target.mTextViewLastWeekCalories = Utils.findRequiredViewAsType(source, R.id.text_view_last_week_calories, "field 'mTextViewLastWeekCalories'", TextView.class);
    target.mTextViewThisWeekCalories = Utils.findRequiredViewAsType(source, R.id.text_view_this_week_calories, "field 'mTextViewThisWeekCalories'", TextView.class);
    target.mTextViewLastWorkout = Utils.findRequiredViewAsType(source, R.id.last_workout_text_view, "field 'mTextViewLastWorkout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parent_container, "method 'parentLayoutClick'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGraphicFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.mTextViewAverage = null;
    target.mTextViewLastWeekCalories = null;
    target.mTextViewThisWeekCalories = null;
    target.mTextViewLastWorkout = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
