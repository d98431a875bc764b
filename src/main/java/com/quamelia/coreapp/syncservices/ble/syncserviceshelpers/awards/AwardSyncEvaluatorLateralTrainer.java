/*
 * Checks a freshly synced lateral-trainer workout against each award rule and stores every award
 * it wins. checkForAwards first counts the user's workouts and puts the id of the latest stored
 * workout onto the passed workout. It then runs the inherited checks: all-time records under the
 * not-applicable initial day, weekly awards once for Monday-start and once for Sunday-start weeks,
 * and then best-workout checks, which re-read the workout and count the awards already attached to
 * it. Two program-duration checks finish the pass. Every award is stored through saveNewAward,
 * which also sets the won-awards flag in shared preferences.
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
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL3;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

public class AwardSyncEvaluatorLateralTrainer extends AwardSyncEvaluator {

    /**
     * Minute thresholds are multiplied by SECONDS_FACTOR before being compared with elapsed time,
     * so 16 becomes 960 and 30 becomes 1800.
     */
    public static final int SIXTEEN_MINUTES = 16;
    public static final int THIRTY_MINUTES = 30;
    public static final int SECONDS_FACTOR = 60;

    public AwardSyncEvaluatorLateralTrainer(Repository<Workout> workoutRepository, Repository<User> userRepository, Repository<Award> awardRepository,
                                            Repository<Week> weekRepository, Repository<WeekPerUser> weekPerUserRepository, Repository<AwardType> awardTypeRepository,
                                            Repository<InitialDay> initialDayRepository, SharedPreferences sharedPreferences, User currentUser) {

        super(workoutRepository, userRepository, awardRepository, weekRepository, weekPerUserRepository, awardTypeRepository, initialDayRepository,
                sharedPreferences, currentUser);


    }

    /**
     * Checks if the workout has won one of the different achievables based on Lateral Trainer field-measure workouts.
     *
     * @param workout
     */
    @Override
    public void checkForAwards(Workout workout) {
        // The count decides the record checks below: the first-workout award needs exactly 1, and
        // each record award needs more than its minimum of 1.
        mWorkoutTableCount = mWorkoutRepository.getCount(new FindAllDescendingWorkoutsSpecification(mCurrentUser));

        // Uses the id of the latest stored workout, or 0 when none is found. The best-workout
        // check re-reads the workout by this id, and the max-value queries receive it too.
        workout.setUniqueIdentifier(getCurrentWorkoutUniqueId());

        // not applicable tables
        checkIfWorkoutHasWonFirstWorkoutPerformedAward(mWorkoutTableCount, workout, mNotApplicableInitialDay);
        // A record is won only when this workout's value is strictly greater than the column
        // maximum. With a maximum of 500, a value of 500 wins nothing and 501 saves a new award.
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_CAL_AWARD, AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType(), "total_calories", workout.getCalories(), mNotApplicableInitialDay);
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_AVG_BURN_CAL_AWARD, AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType(), "avg_calorie_burn_rate_per_minute", workout.getAvgCalorieBurnRatePerMinute(), mNotApplicableInitialDay);
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_RESISTANCE_AWARD, AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType(), "avg_resistance", workout.getAvgResistance(), mNotApplicableInitialDay);

        // monday initial day tables
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mMondayInitialWeekDay);

        // sunday initial day tables
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mSundayInitialWeekDay);


        // update logic for most workouts in a week
        checkMostWorkoutsPerWeekAward(workout, mMondayInitialWeekDay);
        // Each check runs twice because one workout falls into both a Monday-start week and a
        // Sunday-start week, and each of those weeks keeps its own awards.
        checkMostWorkoutsPerWeekAward(workout, mSundayInitialWeekDay);

        // wins the best workout award
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mMondayInitialWeekDay);
        // Runs after the weekly checks, so the awards saved above already count toward the
        // two-award minimum.
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mSundayInitialWeekDay);

        // The two duration checks are independent, and each returns true whenever it saves an
        // award.
        checkIfWorkoutHasWonSixteenMinuteAward(workout);
        checkIfWorkoutHasWonThirtyMinuteAward(workout);
    }

    /**
     * Determines if the user completed at least sixteen minutes of one of the eligible programs.
     *
     * @param workout
     * @return true if the award was saved
     */
    public boolean checkIfWorkoutHasWonSixteenMinuteAward(Workout workout) {
        // Both conditions must hold: the program must be one of the listed ones and the elapsed
        // time must be at least 960. A listed program at 959 earns nothing. No earlier award of
        // this type is looked up, so every qualifying workout gets its own award.
        if ((workout.getProgramID() == WorkoutTypeL3.PROGRAM_X_MODE_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_TOTAL_BODY.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_STAND_SQUAT.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_X_MODE_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_THIGH_TONER_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_QUAD_POWER_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_TOTAL_BODY.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_STAND_SQUAT.toInt()) && workout.getElapsedTime() >= (AwardSyncEvaluatorLateralTrainer.SIXTEEN_MINUTES * AwardSyncEvaluatorLateralTrainer.SECONDS_FACTOR)) {

            saveMinuteInterval(workout, AwardTypeEnum.SIXTEEN_MIN_COMPLETED);

            return true;
        }
        return false;
    }

    /**
     * Determines if the user completed at least thirty minutes of one of the eligible programs.
     *
     * @param workout
     * @return true if the award was saved
     */
    public boolean checkIfWorkoutHasWonThirtyMinuteAward(Workout workout) {
        // Works like the sixteen-minute check, with a different program list and a minimum of
        // 1800.
        if ((workout.getProgramID() == WorkoutTypeL3.PROGRAM_DUAL_DIRECTION.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_FAT_BURN.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_LATERAL_STRIND_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_DUAL_DIRECTION.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_FAT_BURN.toInt())
                && workout.getElapsedTime() >= (AwardSyncEvaluatorLateralTrainer.THIRTY_MINUTES * AwardSyncEvaluatorLateralTrainer.SECONDS_FACTOR)) {

            saveMinuteInterval(workout, AwardTypeEnum.THIRTY_MIN_COMPLETED);

            return true;
        }
        return false;
    }

    /**
     * Saves a new award to the databse.
     *
     * @param workout the workout that is being saved
     */
    private void saveMinuteInterval(Workout workout, AwardTypeEnum awardType) {
        // Saved under the not-applicable initial day, so the award belongs to neither week start.
        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardType.getType())), workout, mCurrentUser, mNotApplicableInitialDay);
    }
}
