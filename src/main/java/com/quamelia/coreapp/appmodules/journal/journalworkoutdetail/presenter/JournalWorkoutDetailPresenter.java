/*
 * Builds the display strings for one workout's detail screen and pushes them into a
 * JournalWorkoutDetailContract.View. A caller sets the view with setmWorkoutDetailView, then calls
 * prepareWorkoutInfo, which stores the workout and runs each prepare step in turn. Every step
 * reads that stored workout and calls one show or hide method on the view. The console type saved
 * in preferences decides the program name and whether lateral width appears. Achievements, queried
 * by the workout's date, the current user and the initial-day type, decide which achievement rows
 * show.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailContract;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL3;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromSpecificDateSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.GetProgramNameHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JournalWorkoutDetailPresenter extends BasePresenter implements JournalWorkoutDetailContract.Presenter {

    private final Repository<Achievement> mAchievementRepository;

    private final Repository<User> mUserRepository;

    private final Repository<Workout> mWorkoutRepository;

    private JournalWorkoutDetailContract.View mWorkoutDetailView;
    /**
     * Set by prepareWorkoutInfo and read by every prepare method; null until then.
     */
    private Workout mWorkout;
    private Context mContext;
    /**
     * Only its type is used, as part of the achievement query.
     */
    private InitialDay mInitialDay;

    @Inject
    public JournalWorkoutDetailPresenter(Context context,
                                         Repository<Achievement> achievementRepository,
                                         Repository<User> userRepository,
                                         Repository<Workout> workoutRepository,
                                         InitialDay initialDay) {
        super(context);
        mContext = context;
        mAchievementRepository = achievementRepository;
        mUserRepository = userRepository;
        mWorkoutRepository = workoutRepository;
        mInitialDay = initialDay;
    }

    /**
     * Must be called before prepareWorkoutInfo, because every prepare step dereferences this view
     * without a null check.
     */
    public void setmWorkoutDetailView(JournalWorkoutDetailContract.View mWorkoutDetailView) {
        this.mWorkoutDetailView = mWorkoutDetailView;
    }

    @Override
    public void prepareWorkoutInfo(Workout workout) {
        // Stored first because the steps below read mWorkout instead of taking it as a parameter;
        // the steps do not depend on each other, so their order only sets the order of view calls.
        mWorkout = workout;
        prepareWorkoutProgram();
        prepareWorkoutElapsedTime();
        prepareWorkoutIntervals();
        prepareWorkoutCalories();
        prepareWorkoutHeartRate();
        prepareWorkoutOrganicPower();
        prepareWorkoutResistanceLevel();
        checkWorkoutAchievements();
        prepareRpmAvg();
        prepareWorkoutDate();
        prepareTotalBody();
        prepareUpperBody();
        prepareLowerBody();
        prepareForwardDirection();
        prepareReverseDirection();
        prepareWorkoutLateralWidthAvg();
    }

    private void prepareWorkoutDate() {
        // longDate follows the device locale, so the same date reads differently per language.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.longDate().withLocale(Locale.getDefault());
        mWorkoutDetailView.showWorkoutDate(mWorkout.getDate().toString(dateTimeFormatter));
    }

    private void prepareRpmAvg() {
        mWorkoutDetailView.showRpmAvg(String.valueOf(mWorkout.getAvgRPM()));
    }

    private void prepareWorkoutProgram() {
        // When the key is missing, type 3 is assumed; prepareWorkoutLateralWidthAvg reads the same
        // key with the same default, so the two stay in agreement.
        int idConsoleType = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 3);
        StringBuilder workoutProgramNumber = new StringBuilder();
        workoutProgramNumber.append(mContext.getString(GetProgramNameHelper.getProgramNameId(idConsoleType, mWorkout.getProgramID())));
        // A workout whose date is not valid gets a trailing marker: a program name "Manual"
        // becomes "Manual *".
        if (!mWorkout.isDateValid()) {
            workoutProgramNumber.append(" ");
            workoutProgramNumber.append("*");
        }

        mWorkoutDetailView.showWorkoutProgram(workoutProgramNumber.toString());
    }

    private void prepareWorkoutElapsedTime() {
        // The stored value is multiplied by 1000 before formatting, so 90 becomes 90000; the
        // body-position and direction steps below scale the same way.
        mWorkoutDetailView.showWorkoutElapsedTime(DateUtil.getTimeFormat(mWorkout.getElapsedTime() * 1000));
    }

    private void prepareWorkoutIntervals() {
        // Calorie goal, fat burn and manual programs of both console families hide the row. Any
        // other program id shows "completed / total", so 3 of 8 gives "3 / 8".
        if(mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_CALORIE_GOAL.toInt() ||
                mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_FAT_BURN.toInt() ||
                mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_PROGRAM_MANUAL.toInt() ||
                mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_CALORIE_GOAL.toInt() ||
                mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_FAT_BURN.toInt() ||
                mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_PROGRAM_MANUAL.toInt()) {
            mWorkoutDetailView.hideWorkoutIntervalsField();
        } else {
            int completedIntervals = mWorkout.getCompletedIntervals();
            int intervals = mWorkout.getTotalIntervals();
            mWorkoutDetailView.showWorkoutIntervals((String.valueOf(completedIntervals) + " / " + String.valueOf(intervals)));
        }
    }

    private void prepareTotalBody() {
        mWorkoutDetailView.showTotalBodyData(DateUtil.getTimeFormat((mWorkout.getTimeInTotalBodyPosition() * 1000)));
    }

    private void prepareUpperBody() {
        mWorkoutDetailView.showUpperBodyData(DateUtil.getTimeFormat((mWorkout.getTimeInUpperBodyPosition() * 1000)));
    }

    private void prepareLowerBody() {
        mWorkoutDetailView.showLowerBodyData(DateUtil.getTimeFormat((mWorkout.getTimeInLowerBodyPosition() * 1000)));
    }

    private void prepareForwardDirection() {
        mWorkoutDetailView.showForwardDirectionData(DateUtil.getTimeFormat((mWorkout.getTimeInForwardedDirection() * 1000)));
    }

    private void prepareReverseDirection() {
        mWorkoutDetailView.showReverseDirectionData(DateUtil.getTimeFormat((mWorkout.getTimeInReverseDirection() * 1000)));
    }

    private void prepareWorkoutCalories() {
        mWorkoutDetailView.showWorkoutTotalCalories(String.valueOf(mWorkout.getCalories()), getAvgCaloriesPerMinute());
    }

    private String getAvgCaloriesPerMinute() {
        // WorkoutUtil averages over a list, so the single workout is wrapped in a one-element list
        // to get its own value.
        List<Workout> workouts = new ArrayList<>();
        workouts.add(mWorkout);
        return getAverageValueString(WorkoutUtil.getCalorieBurnAvgMin(workouts));
    }

    private void prepareWorkoutLateralWidthAvg() {
        int idConsoleType = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 3);
        // Only console type 3 shows the lateral width average; any other stored type hides that
        // row.
        if (idConsoleType == 3) {
            mWorkoutDetailView.showLateralWidthAvgData(mWorkout.getAvgLateralWidth());
        } else {
            mWorkoutDetailView.hideLateralWidthData();
        }
    }

    private void prepareWorkoutHeartRate() {
        mWorkoutDetailView.showWorkoutHeartRate(String.valueOf(mWorkout.getAvgHeartRate()),
                String.valueOf(mWorkout.getMaxHeartRate()));
    }

    private void prepareWorkoutOrganicPower() {
        // The average power goes, together with the preferences, to
        // WorkoutUtil.getAvgPowerByConsoleType, and the result is formatted to two decimals.
        String power = getAverageValueString(WorkoutUtil.getAvgPowerByConsoleType(mPreferences, mWorkout.getAvgPower()));
        mWorkoutDetailView.showPowerData(power);
    }

    private void prepareWorkoutResistanceLevel() {
        mWorkoutDetailView.showResistanceLevel(String.valueOf(mWorkout.getAvgResistance()));
    }

    /**
     * Shared two-decimal formatting for calories per minute and power.
     */
    private String getAverageValueString(double avg) {
        return WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(avg);
    }

    private void checkWorkoutAchievements() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // All three achievement rows are hidden first, so a workout with no matching achievement
        // leaves them hidden; only the types found below are shown again.
        mWorkoutDetailView.hideAchievedCalorie();
        mWorkoutDetailView.hideAchievedTime();
        mWorkoutDetailView.hideAchievedWorkoutWeek();
        // The query uses the workout's date in epoch milliseconds, the current user and the
        // initial-day type; each returned achievement is dispatched in list order.
        List<Achievement> achievements = mAchievementRepository.query(new AchievementsFromSpecificDateSpecification(mWorkout.getDate().getMillis(),
                user,
                mInitialDay.getType()));
        for (Achievement aeAchievement : achievements) {
            prepareAchievementsByType(aeAchievement);
        }
    }

    private void prepareAchievementsByType(Achievement aeAchievement) {

        // Matched by goal type. Calorie and workouts-per-week values are shown as plain numbers,
        // while time is scaled by 1000 and formatted; any other type is ignored. Several
        // achievements of one type each call the same show method, in list order.
        if (aeAchievement.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
            mWorkoutDetailView.showAchievedCalorie(String.valueOf(aeAchievement.getGoalAchievementValue()));
        } else if (aeAchievement.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
            mWorkoutDetailView.showAchievedWorkoutWeek(String.valueOf(aeAchievement.getGoalAchievementValue()));
        } else if (aeAchievement.getGoalType().getType() == GoalTypeEnum.TIME_PER_WORKOUT.type()) {
            mWorkoutDetailView.showAchievedTime(DateUtil.getTimeFormat(aeAchievement.getGoalAchievementValue() * 1000));
        }
    }

    /**
     * Counts the current user's workouts through the repository; prepareWorkoutInfo does not call
     * it.
     */
    public long getWorkoutsCount() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        return mWorkoutRepository.getCount(new FindAllDescendingWorkoutsSpecification(user));
    }

}
