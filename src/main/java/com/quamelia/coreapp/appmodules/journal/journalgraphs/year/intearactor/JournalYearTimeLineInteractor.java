/*
 * Works out the years the year timeline pages through for the current user, from the year of the
 * earliest workout to the current year. It also finds the page on which the latest workout's year
 * falls. executeUseCase ignores its empty request and reports the first year's start date, that
 * page position and the year count through the use-case callback.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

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

public class JournalYearTimeLineInteractor extends UseCase<JournalYearTimeLineInteractor.RequestValues, JournalYearTimeLineInteractor.ResponseValue> {
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;

    @Inject
    public JournalYearTimeLineInteractor(Repository<Workout> workoutRepository, Repository<User> userRepository) {
        this.mWorkoutRepository = workoutRepository;
        this.mUserRepository = userRepository;
    }

    @Override
    protected void executeUseCase(JournalYearTimeLineInteractor.RequestValues requestValues) {
        this.loadTimeLineData();
    }

    private void loadTimeLineData() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // A result of 0 is treated as no workout and replaced by the current time below. That
        // makes an empty history a one-year timeline with position 0.
        long minDateMillis = this.mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification(currentUser)).longValue();
        long maxDateMillis = this.mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification(currentUser)).longValue();
        long correctedMinDateMillis = minDateMillis == 0L ? (new DateTime()).getMillis() : minDateMillis;
        long correctedMaxDateMillis = maxDateMillis == 0L ? (new DateTime()).getMillis() : maxDateMillis;
        // Each date is moved to the first day of its year so the periods below count whole
        // calendar years.
        DateTime yearStartDate = DateUtil.getFirstDayOfYear(new DateTime(correctedMinDateMillis));
        DateTime currentYearDate = DateUtil.getFirstDayOfYear(new DateTime());
        DateTime lastWorkoutYearDate = DateUtil.getFirstDayOfYear(new DateTime(correctedMaxDateMillis));
        Period firstYearPeriod = new Period(yearStartDate, currentYearDate, PeriodType.years().withDaysRemoved());
        // Adding one counts both end years. For example, a first workout two years before the
        // current year gives 2 + 1 = 3 pages.
        int yearCount = firstYearPeriod.getYears() + 1;
        Period lastYearVisiblePeriod = new Period(lastWorkoutYearDate, currentYearDate, PeriodType.years().withDaysRemoved());
        // The page of the latest workout's year, counted from the first page. With 3 pages and a
        // latest workout this year, 3 - (0 + 1) = 2, the last page; a latest workout one year back
        // gives 1.
        int currentYearPosition = yearCount - (lastYearVisiblePeriod.getYears() + 1);
        this.getUseCaseCallback().onSuccess(new JournalYearTimeLineInteractor.ResponseValue(yearStartDate, currentYearPosition, yearCount));
    }

    /**
     * Empty because the use case needs no input.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final DateTime startDate;
        private final int currentYearPosition;
        private final int yearsCount;

        ResponseValue(DateTime startDate, int currentYearPosition, int yearsCount) {
            this.startDate = startDate;
            this.currentYearPosition = currentYearPosition;
            this.yearsCount = yearsCount;
        }

        public DateTime getStartDate() {
            return startDate;
        }

        public int getCurrentYearPosition() {
            return currentYearPosition;
        }

        public int getYearCount() {
            return this.yearsCount;
        }
    }
}
