/*
 * Binds the views of a JournalWorkoutDetailFragment's layout to its fields and clears them again.
 * The constructor looks up each id in the given root view and writes the result to the fragment.
 * unbind later sets every one of those fields back to null and drops the stored target, so it must
 * follow the constructor and may run only once per instance. Required lookups fail at bind time
 * when a view is missing, while optional ones leave null, so fragment code must null-check the
 * intervals, lateral width and body/direction fields.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalWorkoutDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; null after unbind.
   */
  private JournalWorkoutDetailFragment target;

  /**
   * Must run on the UI thread; source is the inflated root that has to contain every required id
   * below.
   */
  @UiThread
  public JournalWorkoutDetailFragment_ViewBinding(JournalWorkoutDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not a TextView; the quoted string is used only in that message.
    target.mTextViewWorkoutDate = Utils.findRequiredViewAsType(source, R.id.workout_date, "field 'mTextViewWorkoutDate'", TextView.class);
    target.mTextViewProgramName = Utils.findRequiredViewAsType(source, R.id.program_value, "field 'mTextViewProgramName'", TextView.class);
    target.mTextViewElapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsed_time_value, "field 'mTextViewElapsedTime'", TextView.class);
    target.mTextViewCalories = Utils.findRequiredViewAsType(source, R.id.calories_value, "field 'mTextViewCalories'", TextView.class);
    target.mTextViewCalorieAvgMin = Utils.findRequiredViewAsType(source, R.id.calorie_avg_min, "field 'mTextViewCalorieAvgMin'", TextView.class);
    target.mTextViewHeartRateAvg = Utils.findRequiredViewAsType(source, R.id.heart_rate_avg_value, "field 'mTextViewHeartRateAvg'", TextView.class);
    target.mTextViewResistanceAvg = Utils.findRequiredViewAsType(source, R.id.resistance_avg_value, "field 'mTextViewResistanceAvg'", TextView.class);
    target.mTextViewAvgValue = Utils.findRequiredViewAsType(source, R.id.rpm_avg_value, "field 'mTextViewAvgValue'", TextView.class);
    target.mTextViewPower = Utils.findRequiredViewAsType(source, R.id.power_value, "field 'mTextViewPower'", TextView.class);
    // From here through the reverse-direction value the lookups are optional: a layout without
    // these ids yields null fields instead of an exception.
    target.mIntervalsLayout = Utils.findOptionalViewAsType(source, R.id.intervals_layout, "field 'mIntervalsLayout'", LinearLayout.class);
    // Plain findViewById, so the divider is an untyped View and is null when the id is absent.
    target.mIntervalsDivider = source.findViewById(R.id.intervals_divider);
    target.mTextViewIntervals = Utils.findOptionalViewAsType(source, R.id.text_view_intervals_value, "field 'mTextViewIntervals'", TextView.class);
    target.mLateralWidthLayout = Utils.findOptionalViewAsType(source, R.id.lateral_width_layout, "field 'mLateralWidthLayout'", LinearLayout.class);
    target.mLateralWidthDivider = source.findViewById(R.id.lateral_width_divider);
    target.mTextViewLateralWidthAvgValue = Utils.findOptionalViewAsType(source, R.id.lateral_width_avg_value, "field 'mTextViewLateralWidthAvgValue'", TextView.class);
    target.mTextViewTotalBody = Utils.findOptionalViewAsType(source, R.id.total_body_value, "field 'mTextViewTotalBody'", TextView.class);
    target.mTextViewUpperBody = Utils.findOptionalViewAsType(source, R.id.upper_body_value, "field 'mTextViewUpperBody'", TextView.class);
    target.mTextViewLowerBody = Utils.findOptionalViewAsType(source, R.id.lower_body_value, "field 'mTextViewLowerBody'", TextView.class);
    target.mTextViewForwardValue = Utils.findOptionalViewAsType(source, R.id.forward_direction_value, "field 'mTextViewForwardValue'", TextView.class);
    target.mTextViewReverse = Utils.findOptionalViewAsType(source, R.id.detail_reverse_direction_value, "field 'mTextViewReverse'", TextView.class);
    // Lookups are required again: every achievement text, layout and divider must exist in each
    // layout that uses this binding.
    target.mTextViewAchievedCalories = Utils.findRequiredViewAsType(source, R.id.achieved_calories, "field 'mTextViewAchievedCalories'", TextView.class);
    target.mTextViewAchievedWorkoutsWeek = Utils.findRequiredViewAsType(source, R.id.achieved_workouts_week, "field 'mTextViewAchievedWorkoutsWeek'", TextView.class);
    target.mTextViewAchievedTime = Utils.findRequiredViewAsType(source, R.id.achieved_time, "field 'mTextViewAchievedTime'", TextView.class);
    target.mLayoutAchievedCalories = Utils.findRequiredViewAsType(source, R.id.achieved_calories_layout, "field 'mLayoutAchievedCalories'", LinearLayout.class);
    target.mLayoutAchievedWorkoutsWeek = Utils.findRequiredViewAsType(source, R.id.achieved_workouts_week_layout, "field 'mLayoutAchievedWorkoutsWeek'", LinearLayout.class);
    target.mLayoutAchievedTime = Utils.findRequiredViewAsType(source, R.id.achieved_time_layout, "field 'mLayoutAchievedTime'", LinearLayout.class);
    // findRequiredView checks only that the view is present; dividers stay plain View with no
    // cast.
    target.mDividerAchievedCalories = Utils.findRequiredView(source, R.id.achieved_calories_divider, "field 'mDividerAchievedCalories'");
    target.mDividerAchievedWorkoutsWeek = Utils.findRequiredView(source, R.id.achieved_workouts_week_divider, "field 'mDividerAchievedWorkoutsWeek'");
    target.mDividerAchievedTime = Utils.findRequiredView(source, R.id.achieved_time_divider, "field 'mDividerAchievedTime'");
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text_view_text, "field 'mEmptyTextView'", TextView.class);
    target.mJournalWorkoutDetailTitle = Utils.findRequiredViewAsType(source, R.id.workout_detail_title, "field 'mJournalWorkoutDetailTitle'", TextView.class);
    // Typed as ScrollView, so the layout must use that class or a subclass for this id.
    target.mDataContainerLayout = Utils.findRequiredViewAsType(source, R.id.data_container_layout, "field 'mDataContainerLayout'", ScrollView.class);
  }

  /**
   * A subclass overriding unbind must still call this method so that the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    JournalWorkoutDetailFragment target = this.target;
    // A second unbind finds target null and throws, so a double release is reported instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field lets the views be collected while the fragment itself lives on; fragment
    // code that touches these fields after unbind sees null.
    target.mTextViewWorkoutDate = null;
    target.mTextViewProgramName = null;
    target.mTextViewElapsedTime = null;
    target.mTextViewCalories = null;
    target.mTextViewCalorieAvgMin = null;
    target.mTextViewHeartRateAvg = null;
    target.mTextViewResistanceAvg = null;
    target.mTextViewAvgValue = null;
    target.mTextViewPower = null;
    target.mIntervalsLayout = null;
    target.mIntervalsDivider = null;
    target.mTextViewIntervals = null;
    target.mLateralWidthLayout = null;
    target.mLateralWidthDivider = null;
    target.mTextViewLateralWidthAvgValue = null;
    target.mTextViewTotalBody = null;
    target.mTextViewUpperBody = null;
    target.mTextViewLowerBody = null;
    target.mTextViewForwardValue = null;
    target.mTextViewReverse = null;
    target.mTextViewAchievedCalories = null;
    target.mTextViewAchievedWorkoutsWeek = null;
    target.mTextViewAchievedTime = null;
    target.mLayoutAchievedCalories = null;
    target.mLayoutAchievedWorkoutsWeek = null;
    target.mLayoutAchievedTime = null;
    target.mDividerAchievedCalories = null;
    target.mDividerAchievedWorkoutsWeek = null;
    target.mDividerAchievedTime = null;
    target.mEmptyTextView = null;
    target.mJournalWorkoutDetailTitle = null;
    target.mDataContainerLayout = null;
  }
}
