/*
 * Loads the current user's workouts, turns them into journal list rows plus calendar days, and
 * passes both to the use case callback. The callback also gets a flag that says whether any
 * workout falls on today. Each row's date header and divider depend on whether its neighbours in
 * the query order share a calendar day, so same-day workouts must sit next to each other. The
 * todayHaveWorkout field is scratch state: getRowItemsList writes it and executeUseCase reads it
 * right after. Two public helpers give the workout count and the latest date value for the same
 * user.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxDateMillisValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalCalendarInteractor
        extends UseCase<JournalCalendarInteractor.RequestValues, JournalCalendarInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;

    /**
     * Written only by getRowItemsList and read right after it in executeUseCase, so its value
     * belongs to the current execution.
     */
    private boolean todayHaveWorkout;


    @Inject
    public JournalCalendarInteractor(final Repository<Workout> workoutRepository,
                                     final Repository<User> userRepository) {

        this.mWorkoutRepository = workoutRepository;
        this.mUserRepository = userRepository;
    }

    /**
     * Counts with the same specification executeUseCase queries with, so this matches the number
     * of rows a run would build.
     */
    public long getWorkoutsSize() {
        final User user = this.mUserRepository.queryForFirst(new CurrentUserSpecification());
        return this.mWorkoutRepository.getCount(new FindAllDescendingWorkoutsSpecification(user));
    }

    /**
     * Gives the largest date-millis value the repository reports for the current user's workouts,
     * unboxed to a primitive long.
     */
    public long getLastWorkoutDateMillis() {
        final User user = this.mUserRepository.queryForFirst(new CurrentUserSpecification());
        return this.mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification(user)).longValue();
    }

    @Override
    protected void executeUseCase(final RequestValues requestValue) {

        final User user = this.mUserRepository.queryForFirst(new CurrentUserSpecification());
        List<Workout> workouts =
                this.mWorkoutRepository.query(new FindAllDescendingWorkoutsSpecification(user));

        // A null query result is handled as no workouts, which sends empty row and calendar lists
        // with a today flag of false.
        if (workouts == null) workouts = new ArrayList<>();

        // Java evaluates arguments left to right, so getRowItemsList runs and sets
        // todayHaveWorkout before the third argument reads it; moving that read earlier would pass
        // the previous run's value.
        getUseCaseCallback().onSuccess(
                new ResponseValue(
                        getRowItemsList(workouts),
                        getCalendarDays(workouts), todayHaveWorkout
                )
        );
    }

    /**
     * Builds one row per workout in list order and compares each workout with its previous and
     * next neighbour. For dates Mar 5 10:00, Mar 5 08:00 and Mar 4, the rows are: date with no
     * divider; no date with a divider; date with a divider.
     */
    private List<RowItem> getRowItemsList(final List<Workout> workouts) {
        final List<RowItem> rowItems = new ArrayList<>();
        // Reset here so a true value from an earlier run cannot carry over when no workout is
        // dated today.
        this.todayHaveWorkout = false;

        final DateTime today = new DateTime();

        for (int i = 0; i < workouts.size(); i++) {

            final RowItem rowItem = new RowItem();
            final Workout currentWorkout = workouts.get(i);

            final int lastIndex = i - 1;

            Workout lastWorkout = null;

            if (lastIndex >= 0) {
                lastWorkout = workouts.get(lastIndex);
            }

            final int nextIndex = i + 1;

            Workout nextWorkout = null;

            if (nextIndex < workouts.size()) {
                nextWorkout = workouts.get(nextIndex);
            }

            // Year and day of year are compared together, because matching on day of year alone
            // would also count the same date in another year.
            if (currentWorkout.getDate().getYear() == today.getYear() &&
                    currentWorkout.getDate().getDayOfYear() == today.getDayOfYear()) {
                this.todayHaveWorkout = true;
            }

            this.checkLastWorkout(currentWorkout, lastWorkout, rowItem);

            this.checkNextWorkout(currentWorkout, nextWorkout, rowItem);

            rowItem.setWorkout(currentWorkout);

            rowItems.add(rowItem);

        }
        return rowItems;
    }

    /**
     * Shows the date only on the first row of a run of same-day workouts; the first row in the
     * list has no previous workout and always shows it.
     */
    private void checkLastWorkout(final Workout currentWorkout, final Workout lastWorkout,
                                  final RowItem rowItem) {

        if (lastWorkout != null
                && currentWorkout.getDate().getDayOfYear() == lastWorkout.getDate().getDayOfYear()
                && currentWorkout.getDate().getYear() == lastWorkout.getDate().getYear()) {

            rowItem.setShowDate(false);

        } else {
            rowItem.setShowDate(true);
        }


    }

    /**
     * Shows the divider only after the last row of a same-day run; the final row has no next
     * workout and always gets one.
     */
    private void checkNextWorkout(final Workout currentWorkout, final Workout nextWorkout,
                                  final RowItem rowItem) {

        if (nextWorkout != null
                && currentWorkout.getDate().getDayOfYear() == nextWorkout.getDate().getDayOfYear()
                && currentWorkout.getDate().getYear() == nextWorkout.getDate().getYear()) {

            rowItem.setShowDivider(false);

        } else {
            rowItem.setShowDivider(true);
        }

    }

    /**
     * Adds one CalendarDay per workout, so two workouts on the same day give two equal entries.
     */
    private List<CalendarDay> getCalendarDays(final List<Workout> workouts) {

        final List<CalendarDay> calendarDays = new ArrayList<>();
        for (final Workout workout : workouts) {

            calendarDays.add(
                    CalendarDay.from(
                            workout.getDate().getYear(),
                            workout.getDate().getMonthOfYear() - 1,
                            workout.getDate().getDayOfMonth()
                    )
            );
        }

        return calendarDays;
    }

    /**
     * Carries no fields, because the use case takes no input and always reads the current user's
     * workouts.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    /**
     * Holds the results with final fields and no setters; the lists are stored as the references
     * passed in.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<RowItem> rowItems;
        private final List<CalendarDay> calendarDays;
        private final boolean todayHaveWorkout;

        ResponseValue(final List<RowItem> rowItems, final List<CalendarDay> calendarDays,
                      final boolean todayHaveWorkout) {

            this.rowItems = rowItems;
            this.calendarDays = calendarDays;
            this.todayHaveWorkout = todayHaveWorkout;
        }

        public List<RowItem> getRowItems() {
            return rowItems;
        }

        public List<CalendarDay> getCalendarDays() {
            return calendarDays;
        }

        public boolean todayHaveWorkout() {
            return todayHaveWorkout;
        }
    }
}
