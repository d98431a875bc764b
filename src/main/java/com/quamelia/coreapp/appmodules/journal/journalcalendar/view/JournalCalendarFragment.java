/*
 * Draws a calendar with a dot under each day the presenter reports, and forwards every day tap to
 * the presenter, which answers through showWorkout. Injection and binding to the presenter happen
 * in onActivityCreated, which the fragment lifecycle runs before onResume, where the presenter is
 * first called. Each resume reloads the calendar, and the presenter replies with either
 * showWorkoutDays or showEmptyState. On tablets a workout goes to a detail fragment in a child
 * container through the activity-scoped JournalWorkoutDetailViewModel; on phones it opens a
 * separate activity by the workout's identifier.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Workout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The journal calendar: a dot under each day with a workout; a tap on a day opens the nearest
 * workout, in the side pane on tablets or in JournalWorkoutDetailActivity on phones.
 */
public class JournalCalendarFragment extends BaseSupportFragment implements JournalCalendarPresenter.JournalCalendarView {

    @Inject SharedPreferences mSharedPreferences;
    @Inject JournalCalendarPresenter mJournalCalendarPresenter;

    /**
     * Bound in onCreateView and null before it, so no presenter callback may arrive before the
     * view exists.
     */
    private MaterialCalendarView mCalendarView;
    private TextView mEmptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_journal_calendar, container, false);
        mCalendarView = view.findViewById(R.id.calendar_view);
        mEmptyTextView = view.findViewById(R.id.calendar_empty_text_view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first: onResume, which runs after this method, dereferences
        // mJournalCalendarPresenter.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        // The presenter keeps this fragment as its view and calls back showWorkoutDays,
        // showEmptyState and showWorkout.
        mJournalCalendarPresenter.setView(this);
    }

    @Override
    protected void configureViews() {
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The selected flag is not passed on; the presenter alone decides which workout,
                // if any, the day leads to.
                mJournalCalendarPresenter.daySelected(date);
            }
        });
        // After a recreation such as a rotation, the child fragment manager has already restored
        // the detail fragment, so adding it unconditionally would stack a second one in the
        // container.
        if (mIsTablet && getChildFragmentManager().findFragmentById(R.id.calendar_detail_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.calendar_detail_container, new JournalWorkoutDetailFragment())
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed before the load is requested, and the reload on every resume
        // makes the dots match the current data each time the fragment comes back.
        mJournalCalendarPresenter.onResume();
        mJournalCalendarPresenter.loadCalendar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so the presenter is paused whenever the fragment is not in the
        // foreground.
        mJournalCalendarPresenter.onPause();
    }

    @Override
    public void showWorkoutDays(List<CalendarDay> calendarDays, CalendarDay lastWorkoutDay) {
        mEmptyTextView.setVisibility(View.GONE);
        // A HashSet gives constant-time lookups for shouldDecorate, which runs for each visible
        // day; it relies on CalendarDay equality, and duplicate days collapse into one.
        final Set<CalendarDay> days = new HashSet<>(calendarDays);
        // Loads repeat on every resume, so old decorators are removed first; otherwise dot
        // decorators would pile up, one more per resume.
        mCalendarView.removeDecorators();
        mCalendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return days.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new DotSpan(5f, getResources().getColor(R.color.bfx_red)));
            }
        });
        // Only when nothing is selected does the calendar jump to the last workout's month, so a
        // reload on resume leaves a user's chosen date and month in place.
        if (mCalendarView.getSelectedDate() == null) {
            mCalendarView.setCurrentDate(lastWorkoutDay);
        }
    }

    @Override
    public void showEmptyState() {
        // The calendar itself stays visible; only its dots are cleared and the empty text shown.
        mEmptyTextView.setVisibility(View.VISIBLE);
        mCalendarView.removeDecorators();
    }

    @Override
    public void showWorkout(Workout workout) {
        if (mIsTablet) {
            // ViewModelProviders.of(getActivity()) returns the one instance scoped to the
            // activity, so a detail fragment that obtains the model from the same activity sees
            // this selection.
            ViewModelProviders.of(getActivity()).get(JournalWorkoutDetailViewModel.class).select(workout);
        } else {
            // Only the workout's unique identifier travels in the intent, under WORKOUT_ID_KEY,
            // not the workout object.
            startActivity(new Intent(getActivity(), JournalWorkoutDetailActivity.class)
                    .putExtra(JournalWorkoutDetailActivity.WORKOUT_ID_KEY, workout.getUniqueIdentifier()));
        }
    }
}
