/*
 * Shows the week start day setting as an automatic switch plus Sunday and Monday radio buttons,
 * passes user changes to WeekStartDayPresenter, and applies the presenter's instructions back to
 * the views. Views are bound in onCreateView. onActivityCreated then injects the presenter and
 * registers this view, asks for the background color, and loads the stored values, in that order.
 * onStart and onStop are forwarded to the presenter. Checking a button by tap or by the
 * presenter's check calls fires its checked listener, which reports to the presenter only when the
 * button becomes checked.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.WeekStartDayContract;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class WeekStartDayFragment extends BaseSupportFragment implements WeekStartDayContract.View {

  /**
   * Alpha for the day rows: 1.0 when the days can be chosen by hand, 0.30 when they are disabled.
   */
  private static final float ENABLE_ALPHA = 1.0f;
  private static final float DISABLE_ALPHA = 0.30f;
  @BindView(R.id.week_start_day_container)
  LinearLayout mContainerLayout;

  @BindView(R.id.sunday_text_view)
  TextView mTxtViewSunday;

  @BindView(R.id.sunday_radio_button)
  AppCompatRadioButton mRadioBtnSunday;
  
  @BindView(R.id.monday_text_view)
  TextView mTxtViewMonday;

  @BindView(R.id.monday_radio_button)
  AppCompatRadioButton mRadioBtnMonday;

  @BindView(R.id.week_start_day_automatic_switch)
  SwitchCompat mSwitchAutomaticStartDay;

  /**
   * Set by settingsComponent.inject in setActivityGraph, so the presenter may be called only from
   * onActivityCreated onward.
   */
  @Inject
  WeekStartDayPresenter mWeekStartDayPresenter;

  public static WeekStartDayFragment newInstance() {
    // The bundle is empty; the fragment needs no arguments.
    Bundle args = new Bundle();
    WeekStartDayFragment fragment = new WeekStartDayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to container
    // itself.
    View root = inflater.inflate(R.layout.fragment_week_start_day, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection has to come first, since configureViews and loadWeekStartDayValues both call the
    // presenter.
    setActivityGraph();
    configureViews();
    mWeekStartDayPresenter.loadWeekStartDayValues();
  }

  @Override
  protected void setActivityGraph() {
    SettingsComponent settingsComponent = getComponent(SettingsComponent.class);
    settingsComponent.inject(this);
    // Registers this fragment so the presenter's callbacks reach the view methods below.
    mWeekStartDayPresenter.setWeekStartDayView(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    mWeekStartDayPresenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter is stopped before super.onStop, the reverse of the order used in onStart.
    mWeekStartDayPresenter.onStop();
    super.onStop();
  }

  @Override
  protected void configureViews() {
    mWeekStartDayPresenter.checkScreenBackgroundColor();
  }

  @Override
  public void changeScreenBackground(int color) {
    // color is a color resource id, resolved against the current resources with no theme.
    mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, null));
  }

  @Override
  public void enableAutomaticSettingWeekStartDay() {
    mSwitchAutomaticStartDay.setChecked(true);
  }

  @Override
  public void disableAutomaticSettingWeekStartDay() {
    mSwitchAutomaticStartDay.setChecked(false);
  }

  @OnClick(R.id.sunday_day_container)
  public void sundayContainerClick(){
    // Tapping anywhere on the row checks the button while it is enabled, which in turn fires
    // sundayCheckedListener.
    if (mRadioBtnSunday.isEnabled()) {
      mRadioBtnSunday.setChecked(true);
    }
  }

  @OnClick(R.id.monday_day_container)
  public void mondayContainerClick(){
    if (mRadioBtnMonday.isEnabled()) {
      mRadioBtnMonday.setChecked(true);
    }
  }

  @OnCheckedChanged(R.id.week_start_day_automatic_switch)
  public void automaticSwitchChangeListener() {
    // Runs on every change of the switch's checked state, including setChecked calls from enable
    // or disableAutomaticSettingWeekStartDay, so the presenter also hears about values it set
    // itself.
    mWeekStartDayPresenter.changeWeekStartDayAutomaticSetting(mSwitchAutomaticStartDay.isChecked());
  }

  @OnCheckedChanged(R.id.monday_radio_button)
  public void mondayCheckedListener() {
    // Unchecking also fires this listener; the guard ignores it, so only the newly chosen day is
    // reported.
    if (mRadioBtnMonday.isChecked()) {
      mWeekStartDayPresenter.selectMondayAsInitialDay();
    }
  }

  @OnCheckedChanged(R.id.sunday_radio_button)
  public void sundayCheckedListener() {
    if (mRadioBtnSunday.isChecked()) {
      mWeekStartDayPresenter.selectSundayAsInitialDay();
    }
  }

  @Override
  public void disableWeekStartDayRadioButtons() {
    // With both buttons disabled, taps on the day rows do nothing, because the row click handlers
    // check isEnabled.
    mTxtViewMonday.setAlpha(DISABLE_ALPHA);
    mTxtViewSunday.setAlpha(DISABLE_ALPHA);
    mRadioBtnMonday.setAlpha(DISABLE_ALPHA);
    mRadioBtnMonday.setEnabled(false);
    mRadioBtnSunday.setAlpha(DISABLE_ALPHA);
    mRadioBtnSunday.setEnabled(false);
  }

  @Override
  public void enableWeekStartDayRadioButtons() {
    mTxtViewMonday.setAlpha(ENABLE_ALPHA);
    mTxtViewSunday.setAlpha(ENABLE_ALPHA);
    mRadioBtnMonday.setAlpha(ENABLE_ALPHA);
    mRadioBtnMonday.setEnabled(true);
    mRadioBtnSunday.setAlpha(ENABLE_ALPHA);
    mRadioBtnSunday.setEnabled(true);
  }

  @Override
  public void checkSundayRadioButton() {
    // If the button was unchecked, this fires sundayCheckedListener, which calls
    // selectSundayAsInitialDay back on the presenter.
    mRadioBtnSunday.setChecked(true);
  }

  @Override
  public void checkMondayRadiosButton() {
    mRadioBtnMonday.setChecked(true);
  }

  @Override
  public void unCheckSundayRadioButton() {
    // The change fires sundayCheckedListener, but its isChecked guard keeps it from calling the
    // presenter.
    mRadioBtnSunday.setChecked(false);
  }

  @Override
  public void unCheckMondayRadioButton() {
    mRadioBtnMonday.setChecked(false);
  }
}
