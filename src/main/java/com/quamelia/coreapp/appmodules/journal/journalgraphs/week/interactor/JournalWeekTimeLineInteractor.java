/*
 * Works out the range of weekly pages for the journal timeline. From the current user's earliest
 * and latest workout dates and today, each snapped to the start of its week by the InitialDay
 * setting, it returns the first week's start, the number of weeks up to and including the current
 * week, and the index of the week holding the latest workout. The request carries no data.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxDateMillisValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMinDateMillisValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class JournalWeekTimeLineInteractor extends
        UseCase<JournalWeekTimeLineInteractor.RequestValues, JournalWeekTimeLineInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    private final InitialDay mInitialDay;

    @Inject
    public JournalWeekTimeLineInteractor(Repository<Workout> workoutRepository,
                                         Repository<User> userRepository, InitialDay initialDay) {
        mWorkoutRepository = workoutRepository;
        mUserRepository = userRepository;
        mInitialDay = initialDay;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        loadTimeLineData();
    }

    private void loadTimeLineData() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // Both bounds use queryMaxValue; the Min and Max specifications decide which date value
        // comes back.
        long minDate =
                mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification(currentUser)).longValue();
        long maxDate =
                mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification(currentUser)).longValue();
        // A zero bound, as when no workout is found, becomes now, so with no workouts the timeline
        // is the single current week.
        if (minDate == 0) {
            minDate = new DateTime().getMillis();
        }
        if (maxDate == 0) {
            maxDate = new DateTime().getMillis();
        }
        final DateTime workoutsStartDate = DateUtil.getFirstDayOfWeek(new DateTime(minDate),
                mInitialDay.getType());
        final DateTime today = DateUtil.getFirstDayOfWeek(new DateTime(),
                mInitialDay.getType());
        // Start of the week after the current one, which makes the current week the last counted
        // page.
        final DateTime goal = today.plusDays(7);
        final DateTime mostRecentDate = DateUtil.getFirstDayOfWeek(
                new DateTime(maxDate), mInitialDay.getType());
        // Whole weeks only. Example: first workout three weeks before the current week W, latest
        // in W-1: size is W-3 to W+1, 4 pages; the restore index is 4 - 2 = 2, which is week W-1
        // (pages 0..3 are W-3..W). With no workouts: size 1, index 0.
        final int size = new Period(workoutsStartDate, goal, PeriodType.weeks().withDaysRemoved()).getWeeks();
        final int restoreTimeLinePosition =
                size - new Period(mostRecentDate, goal, PeriodType.weeks().withDaysRemoved()).getWeeks();
        getUseCaseCallback().onSuccess(
                new ResponseValue(workoutsStartDate, restoreTimeLinePosition, size));
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final DateTime startDate;
        private final int currentWeekPosition;
        private final int weeksCount;

        /**
         * Package-private, so only code in this package creates responses.
         */
        ResponseValue(DateTime startDate, int restoreTimeLinePosition, int size) {
            this.startDate = startDate;
            this.currentWeekPosition = restoreTimeLinePosition;
            weeksCount = size;
        }

        public DateTime getStartDate() {
            return startDate;
        }

        public int getCurrentWeekPosition() {
            return currentWeekPosition;
        }

        public int getWeeksCount() {
            return weeksCount;
        }
    }
}
