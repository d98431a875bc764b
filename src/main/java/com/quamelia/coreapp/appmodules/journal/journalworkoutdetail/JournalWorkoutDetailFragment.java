/*
 * Shows one workout's detail, driven by the selected-workout LiveData of a
 * JournalWorkoutDetailViewModel scoped to the host activity. Once the activity exists,
 * setActivityGraph injects the presenter from the Dagger component that fits the host and
 * registers this fragment as its view. configureViews then subscribes to the selection. A null
 * selection shows the empty text; a workout swaps in the data container and goes to the presenter,
 * which calls back the View methods here. Those methods only set text or visibility, and they skip
 * any target view that is null.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.dependencyinjection.components.WorkoutDetailComponent;
import com.quamelia.coreapp.domain.dto.Workout;

import javax.inject.Inject;

/**
 * The values of the workout selected in the activity's JournalWorkoutDetailViewModel, and the
 * goals it reached; an empty state until one is selected. It is the calendar's side pane on
 * tablets and the whole of JournalWorkoutDetailActivity on phones.
 */
public class JournalWorkoutDetailFragment extends BaseSupportFragment implements JournalWorkoutDetailContract.View {

    /**
     * Supplied by WorkoutDetailComponent or MainComponent depending on the host activity. It is
     * null until setActivityGraph runs.
     */
    @Inject JournalWorkoutDetailPresenter mJournalWorkoutDetailPresenter;
    @Inject SharedPreferences mPreferences;

    /**
     * The show and setVisible helpers below skip any of these row views that is null, so a row
     * absent from the layout is left out instead of throwing.
     */
    TextView mTextViewWorkoutDate;
    TextView mTextViewProgramName;
    TextView mTextViewElapsedTime;
    TextView mTextViewCalories;
    TextView mTextViewCalorieAvgMin;
    TextView mTextViewHeartRateAvg;
    TextView mTextViewResistanceAvg;
    TextView mTextViewAvgValue;
    TextView mTextViewPower;
    LinearLayout mIntervalsLayout;
    View mIntervalsDivider;
    TextView mTextViewIntervals;
    LinearLayout mLateralWidthLayout;
    View mLateralWidthDivider;
    TextView mTextViewLateralWidthAvgValue;
    TextView mTextViewTotalBody;
    TextView mTextViewUpperBody;
    TextView mTextViewLowerBody;
    TextView mTextViewForwardValue;
    TextView mTextViewReverse;
    TextView mTextViewAchievedCalories;
    TextView mTextViewAchievedWorkoutsWeek;
    TextView mTextViewAchievedTime;
    LinearLayout mLayoutAchievedCalories;
    LinearLayout mLayoutAchievedWorkoutsWeek;
    LinearLayout mLayoutAchievedTime;
    View mDividerAchievedCalories;
    View mDividerAchievedWorkoutsWeek;
    View mDividerAchievedTime;
    TextView mEmptyTextView;
    TextView mJournalWorkoutDetailTitle;
    ScrollView mDataContainerLayout;

    /**
     * Obtained with the activity as scope, so it is the same instance every fragment of that
     * activity gets. A selection made elsewhere in the activity therefore reaches this fragment.
     */
    private JournalWorkoutDetailViewModel mJournalWorkoutDetailViewModel;

    /**
     * Kept as one final instance. LiveData ignores a second observe call with the same observer
     * and owner, so running configureViews again after the view is recreated adds no duplicate
     * subscription.
     */
    private final Observer<Workout> mSelectedWorkoutObserver = new Observer<Workout>() {
        @Override
        public void onChanged(@Nullable Workout workout) {
            // No selection: the empty text replaces the whole data area.
            if (workout == null) {
                mEmptyTextView.setVisibility(View.VISIBLE);
                mDataContainerLayout.setVisibility(View.GONE);
            } else {
                mEmptyTextView.setVisibility(View.GONE);
                mDataContainerLayout.setVisibility(View.VISIBLE);
                // The presenter fills the rows through the View methods below. A row hidden for an
                // earlier workout stays hidden unless the presenter calls its matching show
                // method.
                mJournalWorkoutDetailPresenter.prepareWorkoutInfo(workout);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_journal_workout_detail, container, false);
        // Binds this fragment's view fields to the inflated layout before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before configureViews, because the selection observer calls the
        // presenter that injection supplies.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        // On phones the fragment is hosted by JournalWorkoutDetailActivity and takes its graph
        // from WorkoutDetailComponent. Any other host goes through MainComponent.
        if (getActivity() instanceof JournalWorkoutDetailActivity) {
            getComponent(WorkoutDetailComponent.class).inject(this);
        } else {
            getComponent(MainComponent.class).inject(this);
        }
        // Must follow injection, since the presenter field is null before it.
        mJournalWorkoutDetailPresenter.setmWorkoutDetailView(this);
    }

    @Override
    protected void configureViews() {
        // Scoped to the activity rather than the fragment, so the ViewModel and its selection
        // outlive this fragment's view.
        mJournalWorkoutDetailViewModel = ViewModelProviders.of(getActivity()).get(JournalWorkoutDetailViewModel.class);
        // Uses the fragment as lifecycle owner, so changes arrive only while the fragment is at
        // least started, and the subscription ends when the fragment is destroyed.
        mJournalWorkoutDetailViewModel.getSelectedWorkout().observe(this, mSelectedWorkoutObserver);
    }

    /**
     * Sets text on a TextView that may be null, doing nothing in that case.
     */
    private static void show(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take no space. Null entries among the
     * varargs are skipped.
     */
    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showWorkoutDate(String date) {
        show(mTextViewWorkoutDate, date);
    }

    @Override
    public void showRpmAvg(String rpm) {
        show(mTextViewAvgValue, rpm);
    }

    @Override
    public void showWorkoutProgram(String program) {
        show(mTextViewProgramName, program);
    }

    @Override
    public void showWorkoutElapsedTime(String elapsedTime) {
        show(mTextViewElapsedTime, elapsedTime);
    }

    @Override
    public void hideWorkoutIntervalsField() {
        // Hides the row together with its divider, so no stray divider line is left behind.
        setVisible(false, mIntervalsLayout, mIntervalsDivider);
    }

    @Override
    public void showWorkoutIntervals(String intervals) {
        // Makes the row visible again first, since an earlier workout may have hidden it.
        setVisible(true, mIntervalsLayout, mIntervalsDivider);
        show(mTextViewIntervals, intervals);
    }

    @Override
    public void showTotalBodyData(String time) {
        show(mTextViewTotalBody, time);
    }

    @Override
    public void showUpperBodyData(String time) {
        show(mTextViewUpperBody, time);
    }

    @Override
    public void showLowerBodyData(String time) {
        show(mTextViewLowerBody, time);
    }

    @Override
    public void showForwardDirectionData(String time) {
        show(mTextViewForwardValue, time);
    }

    @Override
    public void showReverseDirectionData(String time) {
        show(mTextViewReverse, time);
    }

    @Override
    public void showWorkoutTotalCalories(String total, String avgPerMinute) {
        show(mTextViewCalories, total);
        show(mTextViewCalorieAvgMin, avgPerMinute);
    }

    @Override
    public void showLateralWidthAvgData(int lateralWidth) {
        setVisible(true, mLateralWidthLayout, mLateralWidthDivider);
        // Converts the raw int to its decimal text, so 42 is shown as "42"; no unit is added here.
        show(mTextViewLateralWidthAvgValue, String.valueOf(lateralWidth));
    }

    @Override
    public void hideLateralWidthData() {
        setVisible(false, mLateralWidthLayout, mLateralWidthDivider);
    }

    @Override
    public void showWorkoutHeartRate(String avg, String max) {
        // Both values go into one TextView through a format string resource, so their order and
        // the text around them come from that resource.
        show(mTextViewHeartRateAvg, getString(R.string.journal_detail_heart_rate_format, avg, max));
    }

    @Override
    public void showPowerData(String power) {
        show(mTextViewPower, power);
    }

    @Override
    public void showResistanceLevel(String resistance) {
        show(mTextViewResistanceAvg, resistance);
    }

    @Override
    public void hideAchievedCalorie() {
        // The achieved-goal rows follow the same pattern: hide removes the row and its divider,
        // and show restores both before setting the text.
        setVisible(false, mLayoutAchievedCalories, mDividerAchievedCalories);
    }

    @Override
    public void hideAchievedTime() {
        setVisible(false, mLayoutAchievedTime, mDividerAchievedTime);
    }

    @Override
    public void hideAchievedWorkoutWeek() {
        setVisible(false, mLayoutAchievedWorkoutsWeek, mDividerAchievedWorkoutsWeek);
    }

    @Override
    public void showAchievedCalorie(String calories) {
        setVisible(true, mLayoutAchievedCalories, mDividerAchievedCalories);
        show(mTextViewAchievedCalories, calories);
    }

    @Override
    public void showAchievedWorkoutWeek(String workouts) {
        setVisible(true, mLayoutAchievedWorkoutsWeek, mDividerAchievedWorkoutsWeek);
        show(mTextViewAchievedWorkoutsWeek, workouts);
    }

    @Override
    public void showAchievedTime(String time) {
        setVisible(true, mLayoutAchievedTime, mDividerAchievedTime);
        show(mTextViewAchievedTime, time);
    }
}
