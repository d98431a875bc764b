/*
 * Links WeekStartDayFragment's annotated fields and handlers to its inflated layout. The automatic
 * switch and the two radio buttons get checked-change listeners, and the two day-row containers
 * get debounced click listeners. The container layout and the two day labels are bound with no
 * listener. The five views that carry listeners are kept in fields here so unbind can remove the
 * listeners after the fragment's fields are set to null.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class WeekStartDayFragment_ViewBinding implements Unbinder {
  private WeekStartDayFragment target;

  /**
   * view2131296957 holds the automatic switch. The other four view fields hold the two radio
   * buttons and the two row containers, and each is used only by unbind.
   */
  private View view2131296957;

  private View view2131296638;

  private View view2131296810;

  private View view2131296809;

  private View view2131296637;

  @UiThread
  public WeekStartDayFragment_ViewBinding(final WeekStartDayFragment target, View source) {
    this.target = target;

    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.week_start_day_container, "field 'mContainerLayout'", LinearLayout.class);
    // The button is cast to AppCompatRadioButton for the field and to CompoundButton for the
    // listener, since CompoundButton declares setOnCheckedChangeListener.
    view = Utils.findRequiredView(source, R.id.monday_radio_button, "field 'mRadioBtnMonday' and method 'mondayCheckedListener'");
    target.mRadioBtnMonday = Utils.castView(view, R.id.monday_radio_button, "field 'mRadioBtnMonday'", AppCompatRadioButton.class);
    view2131296638 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new checked value p1 is dropped; mondayCheckedListener reads isChecked itself, so
        // both check and uncheck events reach it.
        target.mondayCheckedListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.sunday_radio_button, "field 'mRadioBtnSunday' and method 'sundayCheckedListener'");
    target.mRadioBtnSunday = Utils.castView(view, R.id.sunday_radio_button, "field 'mRadioBtnSunday'", AppCompatRadioButton.class);
    view2131296810 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sundayCheckedListener();
      }
    });
    target.mTxtViewMonday = Utils.findRequiredViewAsType(source, R.id.monday_text_view, "field 'mTxtViewMonday'", TextView.class);
    target.mTxtViewSunday = Utils.findRequiredViewAsType(source, R.id.sunday_text_view, "field 'mTxtViewSunday'", TextView.class);
    // Setting a checked-change listener does not call it, so the switch's state in the layout
    // reaches the presenter only when it later changes.
    view = Utils.findRequiredView(source, R.id.week_start_day_automatic_switch, "field 'mSwitchAutomaticStartDay' and method 'automaticSwitchChangeListener'");
    target.mSwitchAutomaticStartDay = Utils.castView(view, R.id.week_start_day_automatic_switch, "field 'mSwitchAutomaticStartDay'", SwitchCompat.class);
    view2131296957 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.automaticSwitchChangeListener();
      }
    });
    // The row containers have no fragment field, so the failure message names only the click
    // method.
    view = Utils.findRequiredView(source, R.id.sunday_day_container, "method 'sundayContainerClick'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sundayContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.monday_day_container, "method 'mondayContainerClick'");
    view2131296637 = view;
    // Debounced like the other clicks, so a burst of taps on the row calls mondayContainerClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mondayContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekStartDayFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw rather than run again on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null first; the view references stored here still reach the
    // views so their listeners can be removed below.
    target.mContainerLayout = null;
    target.mRadioBtnMonday = null;
    target.mRadioBtnSunday = null;
    target.mTxtViewMonday = null;
    target.mTxtViewSunday = null;
    target.mSwitchAutomaticStartDay = null;

    ((CompoundButton) view2131296638).setOnCheckedChangeListener(null);
    view2131296638 = null;
    ((CompoundButton) view2131296810).setOnCheckedChangeListener(null);
    view2131296810 = null;
    ((CompoundButton) view2131296957).setOnCheckedChangeListener(null);
    view2131296957 = null;
    // The row listeners are anonymous classes capturing target, so clearing them leaves the views
    // holding nothing of the fragment.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
