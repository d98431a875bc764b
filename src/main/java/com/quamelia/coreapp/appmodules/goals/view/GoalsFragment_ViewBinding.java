/*
 * Links GoalsFragment's widget fields and its save button to the views of an inflated layout, and
 * undoes the link on unbind. The constructor looks up each view by id, casts it to the field's
 * type and sets the field. unbind clears them all again and can succeed only once per binding.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class GoalsFragment_ViewBinding implements Unbinder {
  private GoalsFragment target;

  private View viewButtonSaveGoals;

  @UiThread
  public GoalsFragment_ViewBinding(final GoalsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source; the quoted text names the field in that
    // error.
    target.mGoalsSwitch = Utils.findRequiredViewAsType(source, R.id.goals_switch, "field 'mGoalsSwitch'", Switch.class);
    target.mGoalsContentLayout = Utils.findRequiredViewAsType(source, R.id.goals_content_layout, "field 'mGoalsContentLayout'", LinearLayout.class);
    target.mEditTextWorkoutsPerWeek = Utils.findRequiredViewAsType(source, R.id.edit_text_workouts_per_week, "field 'mEditTextWorkoutsPerWeek'", EditText.class);
    target.mEditTextCaloriesPerWorkout = Utils.findRequiredViewAsType(source, R.id.edit_text_calories_per_workout, "field 'mEditTextCaloriesPerWorkout'", EditText.class);
    target.mTextViewWorkoutsProgress = Utils.findRequiredViewAsType(source, R.id.text_view_workouts_progress, "field 'mTextViewWorkoutsProgress'", TextView.class);
    target.mTextViewCaloriesProgress = Utils.findRequiredViewAsType(source, R.id.text_view_calories_progress, "field 'mTextViewCaloriesProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_save_goals, "method 'saveGoalsClick'");
    viewButtonSaveGoals = view;
    // The debouncing listener drops further taps until the main thread has run its queued
    // re-enable, so a quick double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveGoalsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalsFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoalsSwitch = null;
    target.mGoalsContentLayout = null;
    target.mEditTextWorkoutsPerWeek = null;
    target.mEditTextCaloriesPerWorkout = null;
    target.mTextViewWorkoutsProgress = null;
    target.mTextViewCaloriesProgress = null;

    // Detaching the listener removes the button's reference to the anonymous listener and, through
    // it, to the fragment.
    viewButtonSaveGoals.setOnClickListener(null);
    viewButtonSaveGoals = null;
  }
}
