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
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByIdSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.CountByUserAndInitialDay;
import com.quamelia.coreapp.repository.weekperuser.specifications.IsNotFirstWeekSpecification;
import com.quamelia.coreapp.repository.weekperuser.specifications.WeekPerUserWithHigherValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AwardSyncEvaluator {

    public static final String TAG = "AwardSyncEvaluator";

    protected Repository<Workout> mWorkoutRepository;
    protected Repository<Award> mAwardRepository;
    protected Repository<AwardType> mAwardTypeRepository;
    protected Repository<Week> mWeekRepository;
    protected Repository<WeekPerUser> mWeekPerUserRepository;
    protected Repository<User> mUserRepository;
    protected User mCurrentUser;

    protected long mWorkoutTableCount;
    protected Workout mLastWorkout;

    public static final int MINIMUM_CAL_AWARD = 1;
    public static final int MINIMUM_AVG_BURN_CAL_AWARD = 1;
    public static final int MINIMUM_RESISTANCE_AWARD = 1;
    public static final int MINIMUM_WEEKS_FOR_MOST_WORKOUTS_AWARD = 1;
    public static final int BEST_WORKOUT_MINIMUM_AMOUNT = 2;
    public static final int THREE_WORKOUTS = 3;

    protected WeekHelper mWeekHelper;

    protected InitialDay mMondayInitialWeekDay;
    protected InitialDay mSundayInitialWeekDay;
    protected InitialDay mNotApplicableInitialDay;

    final protected SharedPreferences mSharedPreferences;

    /**
     * Abstract method that evaluates the different workouts when checking
     * for achievements won.
     *
     * @param workout
     */
    abstract public void checkForAwards(Workout workout);


    public AwardSyncEvaluator(Repository<Workout> workoutRepository, Repository<User> userRepository, Repository<Award> awardRepository,
                              Repository<Week> weekRepository, Repository<WeekPerUser> weekPerUserRepository,
                              Repository<AwardType> awardTypeRepository, Repository<InitialDay> initialDayRepository,
                              SharedPreferences sharedPreferences, User currentUser) {

        mWorkoutRepository = workoutRepository;
        mAwardRepository = awardRepository;
        mAwardTypeRepository = awardTypeRepository;
        mWeekRepository = weekRepository;
        mWeekPerUserRepository = weekPerUserRepository;
        mUserRepository = userRepository;
        mCurrentUser = currentUser;
        mWeekHelper = new WeekHelper(weekRepository, weekPerUserRepository, initialDayRepository);
        mSharedPreferences = sharedPreferences;

        // Runs last so that all repositories are set first. The three initial day records are
        // loaded once and reused for every check.
        initInitialDayTypes(initialDayRepository);
    }

    /**
     * Gets the last workout saved in the Workout table to be able to save the achievements using the unique identifier
     * of the last workout saved.
     *
     * @return the unique identifier of the last workout, or 0 if there is none
     */
    protected long getCurrentWorkoutUniqueId() {
        // Also stores the result in mLastWorkout. When the user has no workout, the identifier is
        // 0.
        mLastWorkout = mWorkoutRepository.queryForFirstLightQuery(new GetLastWorkoutSpecification(mCurrentUser));
        return mLastWorkout != null ? mLastWorkout.getUniqueIdentifier() : 0;
    }


    /**
     * Initializes the different Initial Day types (from BD)
     *
     * @param initialDayRepository
     */
    private void initInitialDayTypes(Repository<InitialDay> initialDayRepository) {
        mMondayInitialWeekDay = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(2));
        mSundayInitialWeekDay = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(1));
        mNotApplicableInitialDay = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(3));
    }

    /**
     * Saves a placeholder user to the given repository.
     *
     * @param userRepository
     */
    private void saveFakeUser(Repository<User> userRepository) {
        User user = new User();
        user.setAge(32);
        user.setIndex(1);
        user.setIsActive(true);
        user.setGender("");
        user.setWeight(230);
        user.setNumberOfRecords(50);
        userRepository.add(user);
    }


    public void updateWeekTable(Workout workout) {
        mWeekHelper.createOrUpdateRecord(mCurrentUser, workout);
    }

    /**
     * Checker if workout has won the first workout performed achievement, which is given
     * when the workout table holds exactly one workout.
     *
     * @param workoutTableCount
     * @param workout
     * @return boolean
     */
    public boolean checkIfWorkoutHasWonFirstWorkoutPerformedAward(long workoutTableCount, Workout workout, InitialDay notApplicableInitialDay) {
        // Only the very first stored workout earns this; with a count of 0 or 2 or more nothing is
        // saved.
        if (workoutTableCount == 1) {
            saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FIRST_WORKOUT.getType())), workout, mCurrentUser, notApplicableInitialDay);
            return true;
        }
        return false;
    }

    /**
     * Checker if the workout won one of the different achievements using the workoutTableCount.
     *
     * @param workoutTableCount
     * @param currentWorkout
     * @param minimumAward
     * @param awardTypeConstant
     * @param workoutColumnName
     * @param awardToBeat
     * @param initialDay
     * @return boolean
     */
    public boolean checkIfWonAward(long workoutTableCount, Workout currentWorkout, int minimumAward, int awardTypeConstant, String workoutColumnName, double awardToBeat, InitialDay initialDay) {
        // A metric award needs something to beat: with a minimum of 1 it is checked only from the
        // second stored workout on.
        if (workoutTableCount > minimumAward) {
            // The current workout's own value goes in as the measure and the stored maximum as the
            // bar, the reverse of the parameter names in evaluateAward.
            return evaluateAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardTypeConstant)), awardToBeat,
                    mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(mCurrentUser, workoutColumnName, currentWorkout.getUniqueIdentifier())).doubleValue(), currentWorkout, initialDay);
        }
        return false;
    }

    /**
     * Evaluates the award won by comparing the field the workout measured with the award max field
     * (e.g. the calories for workout 1 with the most calories spent award, the calories of workout 2 would be evaluated with
     * the calories of workout 1, and if it is greater the award should be re-assigned, if not no change should be made.
     *
     * @param awardType
     * @param workoutMeasureField
     * @param awardMaxField
     * @param workout
     * @param initialDay
     * @return boolean
     */
    public boolean evaluateAward(AwardType awardType, double workoutMeasureField, Double awardMaxField, Workout workout, InitialDay initialDay) {
        // Strictly greater wins, so a tie keeps the award where it is. Example: the stored best is
        // 300 calories; 300 saves nothing, 301 saves a new award.
        if (awardMaxField < workoutMeasureField) {
            saveNewAward(awardType, workout, mCurrentUser, initialDay);
            return true;
        }
        return false;
    }

    /**
     * Checker if the workout won three or more
     * workouts per week, must make sure when updating/saving the amount
     * of workouts per week the initial day is taken into account, meaning there can be two weeks that overlap, one that has
     * Monday as the initial day and one that has Sunday as the initial day.
     * <p>
     * If the week exists and has more than 3 workouts the award must be updated to the most recent workout
     * that was performed in the current week.
     *
     * @param workout
     * @param awardType
     * @param initialDay
     * @return boolean;
     */
    public boolean checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(Workout workout, AwardTypeEnum awardType, InitialDay initialDay) {
        // The week row for this date and initial day must already exist, since the result is used
        // without a null check; updateWeekTable is what creates or updates it.
        Week week = mWeekRepository.queryForFirstOneLevel(new WeekByDateAndInitialDayTypeSpecification(workout.getDate(), initialDay.getType()));

        // Exactly three saves the award once per week; from the fourth workout on, the same award
        // is moved instead of adding another.
        if (week.getTotalWorkouts() == THREE_WORKOUTS) {
            saveThreeOrMoreWorkoutsPerWeekAward(workout, awardType, initialDay);
            return true;

        } else if (week.getTotalWorkouts() > THREE_WORKOUTS) {
            // The workout that holds the award is about to lose it, so its best-workout standing
            // is rechecked first, while its awards list still includes the weekly award.
            updateBestWorkoutAward(mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(mCurrentUser, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType(),
                    initialDay.getType())).getWorkout(), initialDay);

            updateThreeOrMoreWorkoutsPerWeekAward(workout, awardType, initialDay);

            return true;
        }

        return false;
    }

    /**
     * Updates the Three or more workouts award with the most recent workout.
     * (Used when a user has more than 3 workouts within the same week)
     *
     * @param workout
     * @param awardType
     * @param initialDay
     */
    private void updateThreeOrMoreWorkoutsPerWeekAward(Workout workout, AwardTypeEnum awardType, InitialDay initialDay) {
        Award award = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(mCurrentUser, awardType.getType(), initialDay.getType()));
        // The award is taken off the old workout's list before being pointed at the new workout,
        // so it is never listed on both.
        removeWeeklyAwardFromWorkoutAwardsList(award);

        updateWeeklyAwardWithNewWorkout(award, workout);
    }

    /**
     * Saves a new Three or more workouts per week award to the DB
     *
     * @param workout
     * @param awardType
     * @param initialDay
     */
    private void saveThreeOrMoreWorkoutsPerWeekAward(Workout workout, AwardTypeEnum awardType, InitialDay initialDay) {
        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardType.getType())), workout, mCurrentUser, initialDay);
    }

    /**
     * Checks if the workout won the Most workouts in a week award
     *
     * @param workout
     * @param initialDay
     * @return boolean true if the award was won or updated
     */
    public boolean checkMostWorkoutsPerWeekAward(Workout workout, InitialDay initialDay) {
        boolean isNewAwardWon = false;
        // The count must exceed 1: with only one week on record there is nothing to compare, and
        // the first week never wins anyway.
        if (mWeekPerUserRepository.getCount(new CountByUserAndInitialDay(mCurrentUser, initialDay)) > MINIMUM_WEEKS_FOR_MOST_WORKOUTS_AWARD) {
            // This picks the user's week with the highest total_workouts for this initial day.
            WeekPerUser weekPerUser = mWeekPerUserRepository.queryForFirst(new WeekPerUserWithHigherValueSpecification(mCurrentUser, "total_workouts", initialDay.getType()));
            Week week = mWeekRepository.queryForFirst(new WeekByIdSpecification(weekPerUser.getWeekUniqueIdentifier()));
            // Stops the same call from both saving a new award and moving it in the second branch.
            boolean newAwardWon = false;
            if (wonMostWorkoutsPerWeekAward(week, initialDay)) {
                saveMostWorkoutsPerWeekAward(weekPerUser, initialDay);
                newAwardWon = true;
                isNewAwardWon = true;
            }

            // If the top week is the current week and already holds the award, the award follows
            // the newest workout. The previous holder's best-workout standing is rechecked before
            // it loses the award.
            if (isCurrentWeekAndAlreadyWonMostWorkoutsAward(week, workout, initialDay) && !newAwardWon) {
                updateBestWorkoutAward(mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(mCurrentUser, AwardTypeEnum.MOST_WORKOUTS_WEEK.getType(), initialDay.getType())).getWorkout(), initialDay);
                updateWeeklyAward(workout, AwardTypeEnum.MOST_WORKOUTS_WEEK.getType(), initialDay);
                isNewAwardWon = true;
            }
        }
        return isNewAwardWon;
    }

    /**
     * Determines if the week wins the Most workouts per week award: it must not have been
     * awarded yet and must not be the user's first week.
     *
     * @param week
     * @param initialDay
     * @return boolean
     */
    private boolean wonMostWorkoutsPerWeekAward(Week week, InitialDay initialDay) {
        return (week != null && !week.isAwardedWithMostWorkoutsPerWeek()) && isNotFirstWeek(week, initialDay);
    }

    /**
     * Saves a new Most workouts per week award to the DB
     *
     * @param weekPerUser
     * @param initialDay
     */
    private void saveMostWorkoutsPerWeekAward(WeekPerUser weekPerUser, InitialDay initialDay) {
        // The week is flagged before the award is saved so that later syncs do not award it again.
        weekPerUser.setIsAwardedWithMostWorkoutsPerWeek(true);
        mWeekPerUserRepository.update(weekPerUser);

        AwardType awardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()));

        // The award goes to the last workout in that week's list, so the list must not be empty.
        List<Workout> workoutsList = weekPerUser.getWorkouts();
        Workout workout = workoutsList.get(workoutsList.size() - 1);
        saveNewAward(awardType, workout, mCurrentUser, initialDay);
    }

    /**
     * Checks if the most recent workouts week is the current week and if an achievement was already won this week.
     *
     * @param week
     * @param workout
     * @param initialDay
     * @return boolean
     */
    private boolean isCurrentWeekAndAlreadyWonMostWorkoutsAward(Week week, Workout workout, InitialDay initialDay) {
        // Compares day only, against the start of the workout's week for this initial day type, so
        // Monday and Sunday weeks are matched separately.
        return DateUtil.isSameDay(week.getStartDate(),
                DateUtil.getFirstDayOfWeek(workout.getDate(), initialDay.getType())) && week.isAwardedWithMostWorkoutsPerWeek();
    }

    /**
     * Determines if the week is not the user's first week of training, which is not taken into account
     * when calculating the most workouts per week.
     *
     * @param week
     * @param initialDay
     * @return boolean
     */
    private boolean isNotFirstWeek(Week week, InitialDay initialDay) {
        return mWeekPerUserRepository.getBooleanValue(new IsNotFirstWeekSpecification(week, initialDay.getType(), mCurrentUser));
    }


    // Most Workouts per Week

    /**
     * Updates a weekly award with the current workout.
     * <p>
     * It assumes that the award has been earned (checked by different methods) and, therefore, just needs to be updated.
     *
     * @param workout
     * @param awardType
     * @param initialDay
     */
    private void updateWeeklyAward(Workout workout, int awardType, InitialDay initialDay) {
        Award award = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(mCurrentUser, awardType, initialDay.getType()));
        removeWeeklyAwardFromWorkoutAwardsList(award);
        updateWeeklyAwardWithNewWorkout(award, workout);
    }

    /**
     * Removes the weekly award (from the awards list of the workout) that is to be updated with
     * the current workout.
     *
     * @param award
     */
    private void removeWeeklyAwardFromWorkoutAwardsList(Award award) {
        if (award != null) {
            Workout workout = award.getWorkout();
            // The holder's list is rebuilt without this award and saved, which lowers the count
            // that the best-workout rules use. A null award leaves everything unchanged.
            workout.setAwardsList(updateAwardsListForWorkout(award.getUniqueIdentifier(), workout.getAwardsList()));
            mWorkoutRepository.update(workout);
        }
    }

    /**
     * Updates the workouts awards list by looping through all the awards and taking out the award
     * with the unique identifier that was passed to the method (awardUniqueId).
     *
     * @param awardUniqueId
     * @param awardList
     * @return ArrayList<Award>
     */
    private ArrayList<Award> updateAwardsListForWorkout(long awardUniqueId, ArrayList<Award> awardList) {
        // Builds a new list and leaves the input unchanged. Every entry with this identifier is
        // dropped, and an empty input gives an empty result.
        ArrayList<Award> newAwardsList = new ArrayList<>();
        for (Award awardToUpdate : awardList) {
            if (awardToUpdate.getUniqueIdentifier() != awardUniqueId)
                newAwardsList.add(awardToUpdate);
        }

        return newAwardsList;
    }

    /**
     * Updates the weekly award with the new workout.
     *
     * @param award
     * @param workout
     */
    private void updateWeeklyAwardWithNewWorkout(Award award, Workout workout) {
        // The award date follows the new workout, so the award reads as earned on that workout's
        // date.
        award.setWorkout(workout);
        award.setAwardDate(workout.getDate());
        mAwardRepository.update(award);
    }


    // Best Workout Methods

    /**
     * Function to update the best workout award, does all the logic for that.
     *
     * @param workout
     * @param initialDay
     * @return boolean
     */
    public boolean updateBestWorkoutAward(Workout workout, InitialDay initialDay) {
        boolean bestWorkoutUpdated = false;
        // Only runs when the given workout holds a best-workout award for this initial day. The
        // checks below apply to the first workouts the award query returns, not to the given
        // workout.
        if (wonBestAward(workout.getAwardsList(), initialDay)) {
            List<Workout> list = getBestWorkoutsList(initialDay);
            // With a single holder, that holder loses the award if one fewer award would leave it
            // below the minimum. Example: 2 awards minus 1 is 1, below 2, so it is removed.
            if (list.size() == 1) {
                bestWorkoutUpdated = checkIfWorkoutLostBestWorkoutAward(list.get(0), initialDay);
            } else if (list.size() > 1) {
                // With two or more holders, the first loses its award if one fewer award would tie
                // it with the second. Example: 3 - 1 == 2.
                bestWorkoutUpdated = checkIfWorkoutLostBestWorkoutAward(list.get(0), list.get(1), initialDay);
            }
        }

        return bestWorkoutUpdated;
    }

    /**
     * Gets the workouts of the first two best workout awards.
     *
     * @param initialDay
     * @return List<Workout>
     */
    private List<Workout> getBestWorkoutsList(InitialDay initialDay) {
        ArrayList<Workout> bestWorkoutList = new ArrayList<>();
        List<Award> bestWorkoutsAwardsList = mAwardRepository.query(new GetAwardsByAwardTypeAndInitialDaySpecification(mCurrentUser, AwardTypeEnum.BEST_WORKOUT.getType(), initialDay.getType()));

        if (bestWorkoutsAwardsList != null) {
            // At most the first two awards, in the order the query returns them, are used.
            if (bestWorkoutsAwardsList.size() == 1) {
                bestWorkoutList.add(bestWorkoutsAwardsList.get(0).getWorkout());

            } else if (bestWorkoutsAwardsList.size() > 1) {
                bestWorkoutList.add(bestWorkoutsAwardsList.get(0).getWorkout());
                bestWorkoutList.add(bestWorkoutsAwardsList.get(1).getWorkout());
            }
        }
        return bestWorkoutList;
    }

    /**
     * Checks if the current workout has the new best workout award.
     *
     * @param workoutTableCount
     * @param currentWorkout
     * @param initialDay
     * @return boolean
     */
    public boolean checkIfWorkoutHasWonBestWorkoutAward(long workoutTableCount, Workout currentWorkout, InitialDay initialDay) {
        // Getting the most recent version of the current workout so that the awards list is updated
        // correctly
        Workout updatedCurrentWorkout = mWorkoutRepository.queryForFirst(new WorkoutByIdSpecification(mCurrentUser, currentWorkout.getUniqueIdentifier()));
        // If the reload finds nothing, the passed-in workout is used as is.
        if (updatedCurrentWorkout != null)
            currentWorkout = updatedCurrentWorkout;

        Award currentBestWorkoutAward = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(mCurrentUser, AwardTypeEnum.BEST_WORKOUT.getType(), initialDay.getType()));
        // A best workout needs at least one other workout to compare with, so a single stored
        // workout never wins.
        if (workoutTableCount > 1) {

            int recordMaxAwards = 0;
            if (currentBestWorkoutAward != null) {
                recordMaxAwards = getAwardsAmountWithoutBestWorkout(currentBestWorkoutAward.getWorkout().getAwardsList(), initialDay);
            }

            int currentMaxAwards = 0;
            if (currentWorkout.getAwardsList() != null)
                currentMaxAwards = getAwardsAmountWithoutBestWorkout(currentWorkout.getAwardsList(), initialDay);

            // Needs at least 2 other awards and strictly more than the current holder has.
            // Example: the holder has 3, so 3 does not win and 4 does. With no holder, the bar is
            // 0.
            if (currentMaxAwards >= BEST_WORKOUT_MINIMUM_AMOUNT && currentMaxAwards > recordMaxAwards) {

                AwardType awardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.BEST_WORKOUT.getType()));

                saveNewAward(awardType, currentWorkout, mCurrentUser, initialDay);
                return true;
            }
        }
        return false;
    }


    /**
     * If the workout would drop below the minimum amount of awards for the best workout
     * after losing one award, its best workout award is removed from the award table.
     *
     * @param workout
     * @param initialDay
     */
    private boolean checkIfWorkoutLostBestWorkoutAward(Workout workout, InitialDay initialDay) {

        // Counts the awards the workout has now, minus the one it is about to lose.
        if (getAwardsAmountWithoutBestWorkout(workout.getAwardsList(), initialDay) - 1 < BEST_WORKOUT_MINIMUM_AMOUNT) {

            Award award = getBestAward(workout.getAwardsList(), initialDay);

            if (award != null) {
                mAwardRepository.remove(award);
                return true;
            }
        }
        return false;
    }

    /**
     * If the first workout would tie with the second one after losing one award,
     * the best workout award of the first workout is removed from the award table.
     *
     * @param workout1
     * @param workout2
     * @return boolean
     */
    private boolean checkIfWorkoutLostBestWorkoutAward(Workout workout1, Workout workout2, InitialDay initialDay) {
        // A tie after losing one award means the first workout no longer leads, so its
        // best-workout award is removed.
        if (getAwardsAmountWithoutBestWorkout(workout1.getAwardsList(), initialDay) - 1 == getAwardsAmountWithoutBestWorkout(workout2.getAwardsList(), initialDay)) {

            Award award = getBestAward(workout1.getAwardsList(), initialDay);

            if (award != null) {
                mAwardRepository.remove(award);
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the best workout award from an award list by looping through the list and finding
     * the award of type param (best workout)
     *
     * @param awardList
     * @param initialDay
     * @return Award
     */
    private Award getBestAward(ArrayList<Award> awardList, InitialDay initialDay) {
        for (Award award : awardList) {
            // Returns the first match for this initial day, or null when there is none.
            if (award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType() && award.getInitialDay().getType() == initialDay.getType())
                return award;
        }
        return null;
    }


    /**
     * Gets the total amount of awards form an awards list without the best workout award
     *
     * @param awardList
     * @param initialDay
     * @return number of awards without best workout award
     */
    public int getAwardsAmountWithoutBestWorkout(List<Award> awardList, InitialDay initialDay) {
        int amount = 0;
        for (Award award : awardList) {
            // Awards with the not-applicable initial day count toward both the Monday and the
            // Sunday tallies; best-workout awards never count.
            if (award.getType().getType() != AwardTypeEnum.BEST_WORKOUT.getType() && (award.getInitialDay().getType() == initialDay.getType() || award.getInitialDay().getType() == mNotApplicableInitialDay.getType())) {
                amount++;
            }
        }

        return amount;
    }

    /**
     * Determines if the user won the Best Workout award by looping through the award list
     * and actually determining if the best workout is within the awards list of the workout looped through.
     *
     * @param awardList
     * @param initialDay
     * @return true if the list holds a best workout award for the initial day
     */
    private boolean wonBestAward(ArrayList<Award> awardList, InitialDay initialDay) {
        for (Award award : awardList) {
            if ((award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType()) && award.getInitialDay().getType() == initialDay.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a new award to the databse.
     *
     * @param awardType  AwardType
     * @param workout    the workout that is being saved
     * @param initialDay the initial day of the award
     */
    protected void saveNewAward(AwardType awardType, Workout workout, User user, InitialDay initialDay) {

        Award newAward = new Award();
        newAward.setUniqueIdentifier(-1L);
        newAward.setType(awardType);
        newAward.setWorkout(workout);
        newAward.setUser(user);
        newAward.setAwardDate(workout.getDate());
        newAward.setInitialDay(initialDay);
        mAwardRepository.add(newAward);
        // The WON_AWARDS flag is set to true on every saved award and is never cleared here.
        saveWonAwardsState();
    }

    /**
     * Saves to the settings that we have won a new award.
     */
    private void saveWonAwardsState() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("WON_AWARDS", true);
        editor.apply();
    }
}
