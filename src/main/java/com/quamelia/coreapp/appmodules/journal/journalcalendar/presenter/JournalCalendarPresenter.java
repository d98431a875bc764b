/*
 * Runs the JournalCalendarInteractor on the UseCaseHandler and keeps the returned workout rows. It
 * then tells the view either to show an empty state or to mark the workout days, with the first
 * row's day highlighted. daySelected later uses the kept rows to pick a workout for a tapped day.
 * A listener on the shared MainSectionEventsObservable reloads on SYNC_SUCCESS between onResume
 * and onPause.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.JournalCalendarHelper;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * The journal calendar: marks the days with workouts, opens the workout nearest to a tapped day,
 * and loads again after each successful sync.
 */
public class JournalCalendarPresenter {

    /** What the calendar shows. */
    public interface JournalCalendarView {

        /**
         * The month in lastWorkoutDay is zero-based, because the presenter converts Joda's 1 to 12
         * month by subtracting one.
         */
        void showWorkoutDays(List<CalendarDay> calendarDays, CalendarDay lastWorkoutDay);

        void showEmptyState();

        void showWorkout(Workout workout);
    }

    private final Context mContext;
    private final UseCaseHandler mUseCaseHandler;
    private final JournalCalendarInteractor mJournalCalendarInteractor;
    private final InitialDay mInitialDay;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private JournalCalendarView mView;
    /**
     * Starts empty and is replaced on each load, and with an empty list on error, so a failed load
     * also clears what daySelected can pick from.
     */
    private List<RowItem> mRowItems = new ArrayList<>();

    private final Updatable mSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
                loadCalendar();
            }
        }
    };

    public JournalCalendarPresenter(Context context, UseCaseHandler useCaseHandler, JournalCalendarInteractor journalCalendarInteractor,
                                    InitialDay initialDay, MainSectionEventsObservable mainSectionEventsObservable) {
        mContext = context;
        mUseCaseHandler = useCaseHandler;
        mJournalCalendarInteractor = journalCalendarInteractor;
        mInitialDay = initialDay;
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setView(JournalCalendarView view) {
        mView = view;
    }

    public void loadCalendar() {
        mUseCaseHandler.execute(mJournalCalendarInteractor, new JournalCalendarInteractor.RequestValues(),
                new UseCase.UseCaseCallback<JournalCalendarInteractor.ResponseValue>() {
                    @Override
                    public void onSuccess(JournalCalendarInteractor.ResponseValue response) {
                        // The rows come newest first, so row 0 holds the latest workout.
                        mRowItems = response.getRowItems();
                        if (mRowItems.isEmpty()) {
                            mView.showEmptyState();
                        } else {
                            // Joda months run 1 to 12, so March's 3 becomes 2 here and December's
                            // 12 becomes 11.
                            DateTime last = mRowItems.get(0).getWorkout().getDate();
                            mView.showWorkoutDays(response.getCalendarDays(),
                                    CalendarDay.from(last.getYear(), last.getMonthOfYear() - 1, last.getDayOfMonth()));
                        }
                    }

                    @Override
                    public void onError() {
                        // Clearing the rows here keeps daySelected from opening a workout while
                        // the calendar shows the empty state.
                        mRowItems = new ArrayList<>();
                        mView.showEmptyState();
                    }
                });
    }

    /** Shows the workout of the tapped day, or of the nearest day with one. */
    public void daySelected(CalendarDay day) {
        // With no rows the tap is ignored; otherwise the helper returns an index into mRowItems,
        // and that row's workout is opened.
        if (!mRowItems.isEmpty()) {
            mView.showWorkout(mRowItems.get(JournalCalendarHelper.getNearestDayWithAWorkoutPosition(mRowItems, day)).getWorkout());
        }
    }

    /**
     * Add and remove must pair up; the single final listener object lets onPause remove exactly
     * what onResume added.
     */
    public void onResume() {
        mMainSectionEventsObservable.addUpdatable(mSyncUpdatable);
    }

    public void onPause() {
        mMainSectionEventsObservable.removeUpdatable(mSyncUpdatable);
    }
}
