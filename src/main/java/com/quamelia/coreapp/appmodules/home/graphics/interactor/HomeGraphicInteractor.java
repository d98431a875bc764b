/*
 * Builds the home screen's calorie bar chart data for the current user. It loads that user's
 * workouts in date order, merges those from the same calendar day and maps up to
 * home_chart_bars_number + 1 days onto bar positions. From those bars it derives min and max
 * values, an average text, a last workout text, x-axis month labels, and this week's and last
 * week's calorie texts. executeUseCase runs these steps in a fixed order over shared fields that
 * it resets first, then hands one ResponseValue to the use case callback.
 */
package com.quamelia.coreapp.appmodules.home.graphics.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.BarEntry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsOrderByDateSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HomeGraphicInteractor extends UseCase<HomeGraphicInteractor.RequestValues, HomeGraphicInteractor.ResponseValue> {
  @Inject
  public HomeGraphicInteractor(Repository<Workout> workoutRepository,
                               Repository<Week> weekRepository,
                               Repository<User> userRepository,
                               Context context, SharedPreferences preferences) {
    mUserRepository = userRepository;
    mWorkoutRepository = workoutRepository;
    mWeekRepository = weekRepository;
    mPreferences = preferences;
    mContext = context;
  }

  private final Context mContext;

  private final Repository<Workout> mWorkoutRepository;

  private final Repository<Week> mWeekRepository;

  private final Repository<User> mUserRepository;

  private String mAverageText;

  private String mLastWorkoutDateAndValue;

  /**
   * Integer average of the included days' calories; it stays 0 when no day is included.
   */
  private float mAverageValue;

  /**
   * Smallest and largest bar values, reset for each run; how padding zeros affect the minimum is
   * traced in loadMinAndMaxValue.
   */
  private int mMinValue = 0;

  private int mMaxValue = 0;

  /**
   * Number of days that got a bar, at most home_chart_bars_number + 1.
   */
  private int mWorkoutsCount = 0;

  /**
   * Set when two month labels land on adjacent bar positions.
   */
  private boolean haveMonthsSequence;

  /**
   * Copy of the first queried workout's calories and date, taken before same-day merging, so its
   * calories are that one workout's and not the day's total.
   */
  private Workout mLastWorkout;

  private SharedPreferences mPreferences;

  private List<Workout> loadFakeWks() {

    List<Workout> workouts = new ArrayList<>();
    for (int i = 0; i < 1; i++) {
      Workout workout = new Workout();
      Math.random();
      workout.setCalories(i == 0 ? 10 : 3775);
      workout.setDate(new DateTime(2017, 1, i + 1, 12, 0, 0, 0));
      workouts.add(workout);
    }
    return workouts;
  }

  @Override
  protected void executeUseCase(RequestValues requestValues) {
    // The helpers pass results through these fields, so they are reset before each run;
    // mLastWorkout is only replaced when the query returns workouts.
    mMinValue = 0;
    mMaxValue = 0;
    mWorkoutsCount = 0;
    haveMonthsSequence = false;
    mAverageValue = 0;
    SparseIntArray xAxisArray = new SparseIntArray();
    SparseIntArray monthsArray = new SparseIntArray();
    User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
    List<Workout> workoutsOrderedByDate = mWorkoutRepository.query(new WorkoutsOrderByDateSpecification(user));
    List<Workout> lastSevenWorkoutsOrderedByDate = workoutGroupByDay(workoutsOrderedByDate);

    // Order matters: this step fills both sparse arrays and the average texts, which read
    // mLastWorkout from the grouping step, and the min/max, bar entries and month labels all read
    // what it produced.
    List<Integer> lastTwentyWorkoutsValues = getLastTwentyWorkoutsValues(lastSevenWorkoutsOrderedByDate, xAxisArray,
      monthsArray);
    loadMinAndMaxValue(lastTwentyWorkoutsValues);
    ArrayList<BarEntry> lastTwentyWorkoutsBarEntries = getLastTwentyBarEntries(lastTwentyWorkoutsValues);
    loadXAxisSparseIntArray(monthsArray, xAxisArray);

    // Both week texts use the same moment, the second one shifted back one week.
    DateTime dateTime = new DateTime();
    getUseCaseCallback().onSuccess(new ResponseValue(
      xAxisArray,
      lastTwentyWorkoutsBarEntries,
      mMinValue,
      mMaxValue,
      mWorkoutsCount,
      haveMonthsSequence,
      mAverageText,
      getWeekCalories(dateTime),
      getWeekCalories(dateTime.minusWeeks(1)),
      mLastWorkoutDateAndValue,
      mAverageValue)
    );
  }

  /**
   * Looks up the stored week containing dateTime for the week start day held in preferences and
   * formats its total calories; with no stored week it formats "0".
   */
  private String getWeekCalories(DateTime dateTime) {
    Week bdWeek = mWeekRepository.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(dateTime,
      DateUtil.getCurrentInitialDay(mPreferences)));
    if (bdWeek != null) {
      return mContext.getString(R.string.home_chart_week_calories, String.valueOf(bdWeek.getTotalCalories()));
    }
    return mContext.getString(R.string.home_chart_week_calories, String.valueOf("0"));
  }

  /**
   * Merges adjacent workouts that share year and day of year by adding calories into the kept
   * entry, which is the repository's own object, so its calories change. Because the input is date
   * ordered, same-day workouts are adjacent. Example: [5 Mar 200, 5 Mar 100, 4 Mar 50] gives [5
   * Mar 300, 4 Mar 50].
   */
  private List<Workout> workoutGroupByDay(List<Workout> currentWorkouts) {
    DateTime dateCheck = null;
    List<Workout> workoutGFrouped = new ArrayList<>();

    if (!currentWorkouts.isEmpty()) {
      mLastWorkout = new Workout();
      mLastWorkout.setCalories(currentWorkouts.get(0).getCalories());
      mLastWorkout.setDate(currentWorkouts.get(0).getDate());
    }

    for (Workout workout : currentWorkouts) {
      // dateCheck only marks whether the first workout has been taken yet.
      if (dateCheck == null) {
        dateCheck = workout.getDate();
        workoutGFrouped.add(workout);
      } else {
        if (workout.getDate().getDayOfYear() == workoutGFrouped.get(workoutGFrouped.size() - 1).getDate().getDayOfYear()
          && workout.getDate().getYear() == workoutGFrouped.get(workoutGFrouped.size() - 1).getDate().getYear()) {
          workoutGFrouped.get(workoutGFrouped.size() - 1).
            setCalories(workoutGFrouped.get(workoutGFrouped.size() - 1).getCalories() + workout.getCalories());
        } else {
          dateCheck = workout.getDate();
          workoutGFrouped.add(workout);
        }
      }
    }
    return workoutGFrouped;
  }

  /**
   * Walks i from home_chart_bars_number N down to 0, giving N + 1 bars. Day i goes to bar position
   * N - i, so index 0 lands on the rightmost bar, and missing days become leading zero bars with
   * month -1. Example with N = 3 and two days: values [0, 0, day1, day0], months [-1, -1, m1, m0].
   * xAxisArray gets every key from 0 to N set to -1, ready for labelling.
   */
  private List<Integer> getLastTwentyWorkoutsValues(List<Workout> workouts, SparseIntArray xAxisArray,
                                                    SparseIntArray monthsArray) {
    List<Integer> values = new ArrayList<>();
    int chartBarsNumber = mContext.getResources().getInteger(R.integer.home_chart_bars_number);
    int caloriesSum = 0;
    for (int i = chartBarsNumber; i >= 0; i--) {
      xAxisArray.append(i, -1);
      if (i < workouts.size()) {
        mWorkoutsCount += 1;
        int caloriesValue = workouts.get(i).getCalories();
        // Bars are at least 1, so a zero-calorie day still differs from padding; the sum below
        // uses the raw value.
        caloriesValue = caloriesValue > 0 ? caloriesValue : 1;
        values.add(caloriesValue);
        caloriesSum += workouts.get(i).getCalories();
        // Months are keyed by bar position, not by i.
        monthsArray.append(values.size() - 1, workouts.get(i).getDate().getMonthOfYear());
      } else {
        values.add(0);
        monthsArray.append(values.size() - 1, -1);
      }
    }

    Workout last = !workouts.isEmpty() ? workouts.get(0) : null;

    loadAverageAndLastWorkoutText(mWorkoutsCount, caloriesSum, last);
    return values;
  }

  /**
   * With no days, both texts use the no-data strings and mAverageValue keeps its reset 0.
   * Otherwise the average is integer division, e.g. 1000 calories over 3 days gives 333. The last
   * workout text pairs mLastWorkout's medium-format date in the default locale with its calories.
   */
  private void loadAverageAndLastWorkoutText(int workoutsCount, int caloriesSum, Workout last) {
    if (workoutsCount <= 0) {
      mAverageText = mContext.getString(R.string.home_chart_no_data_average_format, "-");
      mLastWorkoutDateAndValue = mContext.getString(R.string.home_chart_last_workout_no_data_format);
    } else {
      mAverageValue = caloriesSum / workoutsCount;
      DateTimeFormatter formatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());
      mAverageText = mContext.getString(R.string.home_chart_average_format, String.valueOf((int) mAverageValue));
      if (mLastWorkout != null && mLastWorkout.getDate() != null) {
        mLastWorkoutDateAndValue = mContext.getString(R.string.home_chart_last_workout_format,
          mLastWorkout.getDate().toString(formatter), mLastWorkout.getCalories());
      }
    }
  }

  /**
   * One entry per bar, with x as the bar position and y as its value.
   */
  private ArrayList<BarEntry> getLastTwentyBarEntries(List<Integer> lastTwentyWorkoutsValues) {
    ArrayList<BarEntry> entries = new ArrayList<>();
    for (int i = 0; i < lastTwentyWorkoutsValues.size(); i++) {
      entries.add(new BarEntry(i, lastTwentyWorkoutsValues.get(i)));
    }
    return entries;
  }

  /**
   * Max is the largest positive value. A zero pulls min to 0, and the next value then replaces it.
   * Padding zeros only come before the first real bar, and real bars are at least 1. So min ends
   * as the smallest real bar, or 0 with no data. Example: [0, 0, 300, 50] gives min 50 and max
   * 300.
   */
  private void loadMinAndMaxValue(List<Integer> lastTwentyWorkoutsValues) {
    for (int i = 0; i < lastTwentyWorkoutsValues.size(); i++) {
      if (i == 0 && lastTwentyWorkoutsValues.get(i) > 0) {
        mMinValue = lastTwentyWorkoutsValues.get(i);
        mMaxValue = lastTwentyWorkoutsValues.get(i);
      }
      if (lastTwentyWorkoutsValues.get(i) > 0 && lastTwentyWorkoutsValues.get(i) > mMaxValue) {
        mMaxValue = lastTwentyWorkoutsValues.get(i);
      }
      if (lastTwentyWorkoutsValues.get(i) < mMinValue || mMinValue == 0) {
        mMinValue = lastTwentyWorkoutsValues.get(i);
      }
    }
  }

  // Each run of bars from the same month gets that month as label at the run's lowest position.
  private void loadXAxisSparseIntArray(SparseIntArray monthsArray, SparseIntArray xAxisArray) {
    int monthIndex;
    int cont;
    int chartBarsNumber = mContext.getResources().getInteger(R.integer.home_chart_bars_number);
    // Starting two past the last position means the first label placed can never count as
    // adjacent.
    int lastMonthLabelPositionInXaxis = chartBarsNumber + 2;
    int lastElementPosition;
    // Months are matched by number only, so the same month in different years is treated as one.
    // Scanning j downward leaves lastElementPosition at a run's lowest position. The previous
    // label position carries across months, so adjacency is checked against the last label of any
    // month.
    for (int i = 12; i >= 1; i--) {
      lastElementPosition = 0;
      cont = 0;
      for (int j = chartBarsNumber; j >= 0; j--) {
        if (monthsArray.get(j) == i) {
          setNoLabelIndex(xAxisArray, j);
          lastElementPosition = j;
          cont += 1;
        } else if (cont > 0) {
          monthIndex = setLabelIndex(cont, lastElementPosition, lastMonthLabelPositionInXaxis, xAxisArray, i);
          lastMonthLabelPositionInXaxis = monthIndex;
          cont = 0;
          lastElementPosition = 0;
        }
      }
      // Flushes a run that reaches position 0; with no open run it returns the previous label
      // position unchanged.
      monthIndex = setLabelIndex(cont, lastElementPosition, lastMonthLabelPositionInXaxis, xAxisArray, i);
      lastMonthLabelPositionInXaxis = monthIndex;
    }
  }

  /**
   * Writes -1 only when the position holds no month label, so a label already placed is kept.
   */
  private void setNoLabelIndex(SparseIntArray xAxisArray, int position) {
    if (xAxisArray.get(position, -1) < 0) {
      xAxisArray.append(position, -1);
    }
  }

  private int setLabelIndex(int cont, int lastElementPosition, int lastMonthLabelPositionInXaxis,
                            SparseIntArray xAxisArray, int month) {
    int monthIndex;
    if (cont > 0) {
      checkMonthSequence(lastElementPosition, lastMonthLabelPositionInXaxis);
      // SparseIntArray.append acts as a put here, because every position already exists as a key
      // from the values pass.
      xAxisArray.append(lastElementPosition, month);
      monthIndex = lastElementPosition;
    } else {
      monthIndex = lastMonthLabelPositionInXaxis;
    }
    return monthIndex;
  }

  /**
   * Example: April at bar 3 and then March at bar 2 differ by 1 and set the flag; labels at bars 3
   * and 1 do not.
   */
  private void checkMonthSequence(int lastMonthLabelPositionInSparseIntArray,
                                  int lastMonthLabelPositionInXaxis) {
    if (Math.abs(lastMonthLabelPositionInXaxis - lastMonthLabelPositionInSparseIntArray) == 1) {
      haveMonthsSequence = true;
    }
  }

  public static final class RequestValues implements UseCase.RequestValues {

  }

  /**
   * Holds the very objects passed in; the sparse array and entry list are the ones built during
   * the run.
   */
  public static final class ResponseValue implements UseCase.ResponseValue {
    private final SparseIntArray xAxisSparseIntArray;
    private final ArrayList<BarEntry> chartBarEntries;
    private final int minValue;
    private final int maxValue;
    private final int workoutsCount;
    private final boolean haveMonthsSequence;
    private final String averageText;
    private final String thisWeekCalories;
    private final String lastWeekCalories;
    private final String lastWorkoutDateAndValue;
    private final float averageValue;

    /**
     * thisWeek comes before lastWeek in the argument order, matching the calls in executeUseCase.
     */
    ResponseValue(SparseIntArray xAxisSparseIntArray, ArrayList<BarEntry> chartBarEntries, int minValue,
                  int maxValue, int workoutsCount, boolean haveMonthsSequence, String averageText, String thisWeek,
                  String lastWeek, String lastWorkoutDateAndValue, float averageValue) {
      this.xAxisSparseIntArray = xAxisSparseIntArray;
      this.chartBarEntries = chartBarEntries;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.workoutsCount = workoutsCount;
      this.haveMonthsSequence = haveMonthsSequence;
      this.averageText = averageText;
      this.thisWeekCalories = thisWeek;
      this.lastWeekCalories = lastWeek;
      this.lastWorkoutDateAndValue = lastWorkoutDateAndValue;
      this.averageValue = averageValue;
    }

    public SparseIntArray getXAxisSparseIntArray() {
      return xAxisSparseIntArray;
    }

    public ArrayList<BarEntry> getChartBarEntries() {
      return chartBarEntries;
    }

    public int getMinValue() {
      return minValue;
    }

    public int getMaxValue() {
      return maxValue;
    }

    public int getWorkoutsCount() {
      return workoutsCount;
    }

    public boolean haveMonthsSequence() {
      return haveMonthsSequence;
    }

    public String getAverageText() {
      return averageText;
    }

    public String getLastWorkoutDateAndValue() {
      return lastWorkoutDateAndValue;
    }

    public float getAverageValue() {
      return averageValue;
    }

    public String getThisWeekCalories() {
      return thisWeekCalories;
    }

    public String getLastWeekCalories() {
      return lastWeekCalories;
    }
  }
}
