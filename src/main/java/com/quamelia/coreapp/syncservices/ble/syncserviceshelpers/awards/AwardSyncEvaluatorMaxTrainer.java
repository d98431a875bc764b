/*
 * Decides which awards a newly synced workout earns and saves each award it wins, using the
 * repositories, current user and shared fields such as mWorkoutTableCount held by the
 * AwardSyncEvaluator base class. checkForAwards is the entry point: it first counts the current
 * user's stored workouts and stamps the workout with a unique identifier, then runs every award
 * check in turn. Minute awards need the workout's program ID to be in a given set and its elapsed
 * time to reach a minute threshold converted to seconds. Weekly awards are checked twice, once for
 * a Monday week start and once for a Sunday week start.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM5;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM7;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

public class AwardSyncEvaluatorMaxTrainer extends AwardSyncEvaluator {
    public static final int SECONDS_FACTOR = 60;
    public static final int FOURTEEN_MINUTES = 14;
    public static final int FIFTEEN_MINUTES = 15;
    public static final int SEVEN_MINUTES = 7;
    public static final int TWENTY_ONE_MINUTES = 21;

    public AwardSyncEvaluatorMaxTrainer(Repository<Workout> workoutRepository, Repository<User> userRepository, Repository<Award> awardRepository,
                                        Repository<Week> weekRepository, Repository<WeekPerUser> weekPerUserRepository, Repository<AwardType> awardTypeRepository,
                                        Repository<InitialDay> initialDayRepository, SharedPreferences preferences, User currentUser) {

        super(workoutRepository, userRepository, awardRepository, weekRepository, weekPerUserRepository,
                awardTypeRepository, initialDayRepository, preferences, currentUser);
    }

    @Override
    public void checkForAwards(final Workout newWorkout) {

        // The count is kept in the shared field and recomputed on every call, so the base-class
        // checks below always compare against the current number of the user's stored workouts.
        mWorkoutTableCount = mWorkoutRepository.getCount(new FindAllDescendingWorkoutsSpecification(mCurrentUser));
        // The identifier is set before any check runs, so every award saved below is made with the
        // workout already carrying it.
        newWorkout.setUniqueIdentifier(getCurrentWorkoutUniqueId());

        // Check for the first workout performed award.
        checkIfWorkoutHasWonFirstWorkoutPerformedAward(mWorkoutTableCount, newWorkout, mNotApplicableInitialDay);

        // Passed unchanged as the workout-type argument to the three best-per-workout checks
        // below.
        final int allWorkoutsTypeID = 1;

        // Best per-workout values: total calories, avg calorie burn rate per minute and avg resistance.
        checkIfWonAward(mWorkoutTableCount, newWorkout, allWorkoutsTypeID, AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType(),
                "total_calories", newWorkout.getCalories(), mNotApplicableInitialDay);

        // Each best-value check gets a column name together with the new workout's own value for
        // it, and the base class does the comparison; the three checks are independent, so one
        // workout can win any number of them.
        checkIfWonAward(mWorkoutTableCount, newWorkout, allWorkoutsTypeID, AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType(),
                "avg_calorie_burn_rate_per_minute", newWorkout.getAvgCalorieBurnRatePerMinute(), mNotApplicableInitialDay);

        checkIfWonAward(mWorkoutTableCount, newWorkout, allWorkoutsTypeID, AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType(),
                "avg_resistance", newWorkout.getAvgResistance(), mNotApplicableInitialDay);

        // Minute awards for workout type: FOURTEEN, FIFTEEN, SEVEN and TWENTY ONE minute(s).
        checkIfWorkoutHasWonFourteenMinuteAward(newWorkout);

        checkIfWorkoutHasWonFifteenMinuteAward(newWorkout);

        // Awards for WorkoutTypeM7.PROGRAM... specifics.
        checkIfWorkoutHasWonMinuteIntervalAward(newWorkout, WorkoutTypeM7.PROGRAM_SEVEN_MIN_INTERVAL, SEVEN_MINUTES,
                AwardTypeEnum.SEVEN_MIN_WORKOUT_COMPLETED);
        // Both interval checks go through the same helper and differ only in program, minute
        // threshold and award; the seven-minute one needs at least 420 seconds (7 × 60).
        checkIfWorkoutHasWonMinuteIntervalAward(newWorkout, WorkoutTypeM7.PROGRAM_TWENTY_ONE_MIN_INTERVAL, TWENTY_ONE_MINUTES,
                AwardTypeEnum.TWENTY_ONE_MIN_WORKOUT_COMPLETED);

        // AWARD: THREE_OR_MORE_WORKOUTS_IN_A_WEEK
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(newWorkout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mMondayInitialWeekDay);
        // The same award type is evaluated once per week start day, so one workout can count
        // toward both the Monday-based and the Sunday-based week.
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(newWorkout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mSundayInitialWeekDay);

        // AWARD: MOST_WORKOUTS_A_WEEK
        checkMostWorkoutsPerWeekAward(newWorkout, mMondayInitialWeekDay);
        // Repeated for both week start days, like the three-or-more check above.
        checkMostWorkoutsPerWeekAward(newWorkout, mSundayInitialWeekDay);

        // Best workout awards for both week start days.
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, newWorkout, mMondayInitialWeekDay);
        // Also run for both week start days; the booleans returned by the minute checks above are
        // ignored here.
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, newWorkout, mSundayInitialWeekDay);
    }

    /**
     * Wins when the program is one of four interval programs and at least 840 seconds (14 × 60)
     * have elapsed; a workout of 839 seconds returns false and saves nothing.
     */
    public boolean checkIfWorkoutHasWonFourteenMinuteAward(final Workout newWorkout) {
        if ((newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_FOURTEEN_MIN_INTERVAL.toInt()
                || newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_POWER_INTERVAL.toInt()
                || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_SMART_MAX.toInt()
                || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_MAX_INTERVAL.toInt())
                && newWorkout.getElapsedTime() >= (FOURTEEN_MINUTES * SECONDS_FACTOR)) {
            saveMinuteInterval(newWorkout, AwardTypeEnum.FOURTEEN_MIN_WORKOUT_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * Needs at least 900 seconds (15 × 60) on one of the listed programs;
     * WorkoutTypeM5.PROGRAM_SMART_MAX appears in both this set and the fourteen-minute set, so a
     * 900-second Smart Max workout earns both awards.
     */
    public boolean checkIfWorkoutHasWonFifteenMinuteAward(final Workout newWorkout) {
        if (((newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_FAT_BURN.toInt()
                    || newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_CALORIE_BURN.toInt()
                    || newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_STEADY_PACE.toInt()
                    || newWorkout.getProgramID() == WorkoutTypeM7.PROGRAM_STAIRS.toInt())
                || (newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_CALORIE_GOAL.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_FAT_BURN.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_SMART_MAX.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_FITNESS_TEST.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_CALORIE_BURN.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_STEADY_PACE.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_STAIRS.toInt()
                        || newWorkout.getProgramID() == WorkoutTypeM5.PROGRAM_MANUAL.toInt())
                ) && (newWorkout.getElapsedTime() >= (FIFTEEN_MINUTES * SECONDS_FACTOR))) {
            saveMinuteInterval(newWorkout, AwardTypeEnum.FIFTEEN_MIN_WORKOUT_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * Generic form of the minute checks for a single WorkoutTypeM7 program; returns true only
     * after the award has been saved.
     */
    public boolean checkIfWorkoutHasWonMinuteIntervalAward(final Workout newWorkout, WorkoutTypeM7 workoutType, int minutes,
                                                           AwardTypeEnum awardType) {
        if (wonMinuteIntervalAward(newWorkout, workoutType, minutes)) {
            saveMinuteInterval(newWorkout, awardType);
            return true;
        }
        return false;
    }


    /*
     * PRIVATE
     */

    private boolean wonMinuteIntervalAward(final Workout newWorkout, WorkoutTypeM7 workoutType, int minutes) {
        // The threshold is inclusive: for 21 minutes, an elapsed time of exactly 1260 seconds
        // wins.
        return (newWorkout.getProgramID() == workoutType.toInt() && newWorkout.getElapsedTime() >= (minutes * SECONDS_FACTOR));
    }

    /**
     * Looks up the stored award type matching the enum's type and saves it for the current user,
     * passing mNotApplicableInitialDay as the per-workout checks in checkForAwards do, rather than
     * a week start day.
     */
    private void saveMinuteInterval(final Workout newWorkout, AwardTypeEnum awardType) {
        AwardTypeByTypeSpecification specification = new AwardTypeByTypeSpecification(awardType.getType());
        AwardType currentAwardType = mAwardTypeRepository.queryForFirst(specification);
        saveNewAward(currentAwardType, newWorkout, mCurrentUser, mNotApplicableInitialDay);
    }
}
