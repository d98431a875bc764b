/*
 * Works out which months a month-by-month journal timeline covers for the current user. It reads
 * the earliest and latest workout dates, uses the current time when either is 0, moves them to the
 * first day of their month, and counts months from the earliest month through the current month.
 * It then passes that start month, the month count and the zero-based index of the latest
 * workout's month to the callback.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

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

public class JournalMonthTimeLineInteractor extends UseCase<JournalMonthTimeLineInteractor.RequestValues,
    JournalMonthTimeLineInteractor.ResponseValue> {

  private final Repository<Workout> mWorkoutRepository;
  private final Repository<User> mUserRepository;

  @Inject public JournalMonthTimeLineInteractor(Repository<Workout> workoutRepository, Repository<User>
      userRepository) {
    mWorkoutRepository = workoutRepository;
    mUserRepository = userRepository;
  }

  /**
   * The request holds no data and is never read.
   */
  @Override protected void executeUseCase(RequestValues requestValues) {
    loadTimeLineData();
  }

  private void loadTimeLineData() {
    User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
    // Both bounds use queryMaxValue; which date each returns depends on the specification passed
    // in.
    long workoutMinDateMillis = mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification(user)).longValue();
    long workoutMaxDateMillis = mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification(user)).longValue();

    // A result of 0 means no workouts and is replaced with the current time, so a user without
    // workouts gets a range of one month.
    if (workoutMinDateMillis == 0) {
      DateTime dateTime = new DateTime();
      workoutMinDateMillis = dateTime.getMillis();
    }

    if (workoutMaxDateMillis == 0) {
      DateTime dateTime = new DateTime();
      workoutMaxDateMillis = dateTime.getMillis();
    }
    DateTime workoutMinDay = DateUtil.getFirstDayOfMonth(new DateTime(workoutMinDateMillis));
    DateTime workoutMaxDay =
        DateUtil.getFirstDayOfMonth(new DateTime(workoutMaxDateMillis));
    DateTime currentDay = DateUtil.getFirstDayOfMonth(new DateTime());
    DateTime currentDate = new DateTime();

    // Whole months only, days removed, from the earliest workout's month to the current month: a
    // January start viewed in April gives 3, so totalMonths is 4.
    Period totalPeriod =
        new Period(workoutMinDay, currentDay, PeriodType.months().withDaysRemoved());
    int totalMonths = totalPeriod.getMonths() + 1;
    // Measured to the current date, not to the current month's first day; with the latest workout
    // in March and today 15 April this is 1 month, so the position is 4 - 2 = 2, the index of
    // March.
    Period maxPeriod =
        new Period(workoutMaxDay, currentDate, PeriodType.months().withDaysRemoved());
    int currentMonthPosition = totalMonths - (maxPeriod.getMonths() + 1);

    getUseCaseCallback().onSuccess(new ResponseValue(workoutMinDay, currentMonthPosition,
        totalMonths));
  }

  /**
   * Empty type, since executeUseCase takes no input.
   */
  public static final class RequestValues implements UseCase.RequestValues {
  }

  /**
   * monthDateStart is the first day of the earliest workout's month, and monthCount is the number
   * of months from there through the current month.
   */
  public static final class ResponseValue implements UseCase.ResponseValue {

    private final DateTime monthDateStart;
    private final int currentMonthPosition;
    private final int monthCount;

    ResponseValue(DateTime monthDateStart, int currentMonthPosition, int monthCount) {
      this.monthDateStart = monthDateStart;
      this.currentMonthPosition = currentMonthPosition;
      this.monthCount = monthCount;
    }

    public DateTime getMonthDateStart() {
      return monthDateStart;
    }

    public int getCurrentMonthPosition() {
      return currentMonthPosition;
    }

    public int getMonthCount() {
      return monthCount;
    }
  }
}
