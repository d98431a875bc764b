/*
 * Shows and edits the current user's weekly goals, handing every change to GoalsPresenter and
 * drawing whatever it sends back. onCreateView inflates the layout and binds the widgets.
 * onActivityCreated then injects the presenter, registers this fragment as its view, hooks up the
 * switch and asks for the goals, in that order, because the presenter field stays empty until
 * injection. The switch and the save button send input to the presenter, and showGoalsEnabled,
 * showGoals and showProgress are how its results come back.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.goals.GoalsContract;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import javax.inject.Inject;

/**
 * The Goals section: switches goals on or off for the current user, sets this week's workouts per
 * week and calories per workout, and shows how far this week's workouts got.
 */
public class GoalsFragment extends BaseSupportFragment implements GoalsContract.View {

    @BindView(R.id.goals_switch)
    Switch mGoalsSwitch;

    @BindView(R.id.goals_content_layout)
    LinearLayout mGoalsContentLayout;

    @BindView(R.id.edit_text_workouts_per_week)
    EditText mEditTextWorkoutsPerWeek;

    @BindView(R.id.edit_text_calories_per_workout)
    EditText mEditTextCaloriesPerWorkout;

    @BindView(R.id.text_view_workouts_progress)
    TextView mTextViewWorkoutsProgress;

    @BindView(R.id.text_view_calories_progress)
    TextView mTextViewCaloriesProgress;

    @Inject
    GoalsPresenter mGoalsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_goals, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: configureViews and loadGoals both use mGoalsPresenter, which stays null
        // until this injection.
        setActivityGraph();
        configureViews();
        mGoalsPresenter.loadGoals();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        // Registering the view here means any result that loadGoals produces already has a view to
        // draw on.
        mGoalsPresenter.setGoalsView(this);
    }

    @Override
    protected void configureViews() {
        mGoalsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGoalsPresenter.setGoalsEnabled(isChecked);
            }
        });
    }

    @OnClick(R.id.button_save_goals)
    public void saveGoalsClick() {
        // Both fields are read as whole numbers, so an empty field is saved as 0.
        mGoalsPresenter.saveGoals(numberIn(mEditTextWorkoutsPerWeek), numberIn(mEditTextCaloriesPerWorkout));
    }

    private static int numberIn(EditText editText) {
        // Blank or space-only text counts as 0; any other text goes to Integer.parseInt as it is.
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    @Override
    public void showGoalsEnabled(boolean enabled) {
        // setChecked is reached only when the state differs. It then fires the listener set in
        // configureViews, so the presenter also receives setGoalsEnabled(enabled).
        if (mGoalsSwitch.isChecked() != enabled) {
            mGoalsSwitch.setChecked(enabled);
        }
        mGoalsContentLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGoals(int workoutsPerWeek, int caloriesPerWorkout) {
        // A goal of 0 or less shows as an empty field, which numberIn reads back as 0: for example
        // 0 becomes "" and then 0 again on save.
        mEditTextWorkoutsPerWeek.setText(workoutsPerWeek > 0 ? String.valueOf(workoutsPerWeek) : "");
        mEditTextCaloriesPerWorkout.setText(caloriesPerWorkout > 0 ? String.valueOf(caloriesPerWorkout) : "");
    }

    @Override
    public void showProgress(int workoutsDone, int workoutsPerWeek, int workoutsOverCalorieGoal) {
        // The string resource is formatted with both counts, for example 2 workouts done of 3 per
        // week.
        mTextViewWorkoutsProgress.setText(getString(R.string.goals_fragment_workouts_progress, workoutsDone, workoutsPerWeek));
        mTextViewCaloriesProgress.setText(getString(R.string.goals_fragment_calories_progress, workoutsOverCalorieGoal));
    }
}
