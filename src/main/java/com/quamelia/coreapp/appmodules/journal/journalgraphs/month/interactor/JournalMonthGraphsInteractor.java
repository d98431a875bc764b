/*
 * Builds the per-day chart rows for one month of the current user's workouts. executeGraphUseCase
 * takes the month from the request; loadGraphsData queries that month's workouts once and creates
 * the rows through JournalGraphHelper. For each day of the month it then takes that day's
 * workouts, sums or averages each measure, and writes the values into the rows at that day's
 * index. The finished rows, together with the month's workout count from a second repository
 * query, go to the use case callback as a GraphRowItemParent.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromMonthSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalMonthGraphsInteractor extends BaseJournalGraphsInteractor {

  private final Repository<User> mUserRepository;
  private final Repository<Workout> mWorkoutRepository;
  /**
   * Read only to convert each workout's average power for the console type.
   */
  private final SharedPreferences mSharedPreferences;

  @Inject
  public JournalMonthGraphsInteractor(Context context, Repository<User> userRepository,
      Repository<Workout> workoutRepository, SharedPreferences sharedPreferences) {
    super(context);
    mUserRepository = userRepository;
    mWorkoutRepository = workoutRepository;
    mSharedPreferences = sharedPreferences;
  }

  @Override protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValues) {
    // The cast requires the request to be this class's RequestValues; any other implementation
    // throws ClassCastException.
    DateTime monthDate = ((RequestValues) requestValues).getMonthDate();
    loadGraphsData(monthDate);
  }

  private void loadGraphsData(DateTime monthDate) {
    User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
    ArrayList<GraphRowItem> rowItems = new ArrayList<>();
    List<Workout> workouts = mWorkoutRepository.query(new WorkoutsFromMonthSpecification(user, monthDate));
    // Number of days in monthDate's month, for example 29 for February 2020 or 31 for January.
    int daysInMonth = monthDate.dayOfMonth().withMaximumValue().getDayOfMonth();

    // Passes the last day index, daysInMonth - 1, such as 30 for a 31-day month; the loop below
    // uses indexes 0 through that same value.
    JournalGraphHelper.addRowItems(rowItems, mContext, daysInMonth - 1);
    // The whole workout list is scanned once for every day, so the work grows with days times
    // workouts.
    for (int daysInMonthCount = 0; daysInMonthCount < daysInMonth; daysInMonthCount++) {
      // Reset for each day and filled only with workouts dated on that day.
      List<Workout> workoutsFromMonth = new ArrayList<>();
      float caloriesSum = 0;
      float timeSpentSum = 0;
      float stepsSum = 0;
      float reverseTimeSum = 0;
      float forwardTimeSum = 0;
      float upperBodySum = 0;
      float lowerBodySum = 0;
      float totalBodySum = 0;
      float avgWorkoutPower = 0;

      // Day 0 is monthDate itself, so the indexes line up with calendar days only when monthDate
      // is the first of the month.
      DateTime day = monthDate.plusDays(daysInMonthCount);
      for (Workout workout : workouts) {
        // Comparing year and day of year matches the calendar date and ignores the time of day.
        if (workout.getDate().getYear() != day.getYear()
            || workout.getDate().getDayOfYear() != day.getDayOfYear()) {
          continue;
        }
        workoutsFromMonth.add(workout);
        // Power values are converted for the console type; the day's average is taken below.
        avgWorkoutPower = (float) (WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences,
            workout.getAvgPower()) + avgWorkoutPower);
        stepsSum = stepsSum + workout.getCompletedIntervals();
        caloriesSum += workout.getCalories();
        timeSpentSum += workout.getElapsedTime();
        reverseTimeSum += workout.getTimeInReverseDirection();
        forwardTimeSum += workout.getTimeInForwardedDirection();
        upperBodySum += workout.getTimeInUpperBodyPosition();
        lowerBodySum += workout.getTimeInLowerBodyPosition();
        totalBodySum += workout.getTimeInTotalBodyPosition();
      }

      // The summed converted powers are divided by the day's workout count, so 120 and 180 give
      // 150; a day without workouts gets 0 and nothing is divided by zero.
      avgWorkoutPower = workoutsFromMonth.isEmpty() ? 0 : avgWorkoutPower / workoutsFromMonth.size();
      // The other averages come from WorkoutUtil over the same day's workouts, which is an empty
      // list on days without any.
      float avgResistance = (float) WorkoutUtil.getAvgResistanceSum(workoutsFromMonth);
      float avgCalories = (float) WorkoutUtil.getCalorieBurnAvgMin(workoutsFromMonth);
      float avgHeartRate = (float) WorkoutUtil.getAvgHeartRateSum(workoutsFromMonth);
      float avgRPM = (float) WorkoutUtil.getAvgRPMSum(workoutsFromMonth);
      float avgLateralWidth = (float) WorkoutUtil.getLateralWidthSum(workoutsFromMonth);

      // visibleIcon and invisibleIcon are inherited from the base interactor; the day's values are
      // written at index daysInMonthCount.
      JournalGraphHelper.setRowItemsValues(rowItems, daysInMonthCount, visibleIcon, invisibleIcon, caloriesSum,
          timeSpentSum, avgResistance, stepsSum, avgCalories, avgHeartRate, avgRPM, avgWorkoutPower, avgLateralWidth, totalBodySum,
          upperBodySum, lowerBodySum, forwardTimeSum, reverseTimeSum);

      // Runs once for each day, with that day's values only.
      JournalGraphHelper.checkIfHaveData(rowItems, caloriesSum, timeSpentSum, avgResistance, stepsSum, avgCalories, avgHeartRate,
          avgRPM, avgWorkoutPower, avgLateralWidth, totalBodySum, upperBodySum, lowerBodySum, forwardTimeSum, reverseTimeSum);
    }

    // The count comes from a separate getCount query for the same user and month, not from the
    // size of the loaded list.
    getUseCaseCallback().onSuccess(new ResponseValue(
              new GraphRowItemParent(getMonthWorkoutsCount(monthDate), rowItems)));
  }

  /**
   * Uses the same user and month specification as loadGraphsData, but asks for a count instead of
   * rows.
   */
  public long getMonthWorkoutsCount(DateTime monthDate) {
    User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
    return mWorkoutRepository.getCount(new WorkoutsFromMonthSpecification(user, monthDate));
  }

  /**
   * Carries the month to chart; getMonthDate is package-private, so only code in this package
   * reads it.
   */
  public static final class RequestValues implements BaseJournalGraphsInteractor.RequestValues {

    private final DateTime monthDate;

    public RequestValues(DateTime monthDate) {
      this.monthDate = monthDate;
    }

    DateTime getMonthDate() {
      return monthDate;
    }
  }

  /**
   * Wraps the rows and the workout count that are handed to the callback.
   */
  public static final class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {

    private final GraphRowItemParent graphRowItems;

    public ResponseValue(GraphRowItemParent graphRowItems) {
      this.graphRowItems = graphRowItems;
    }

    public GraphRowItemParent getGraphRowItem() {
      return graphRowItems;
    }
  }
}
