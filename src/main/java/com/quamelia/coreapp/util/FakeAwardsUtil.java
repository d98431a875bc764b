/*
 * Generates sample workouts and attaches one award to each, storing both through the injected
 * repositories for the user found when the object was built. saveFakeAwards drives the loop: for
 * every generated workout it saves it, reads back the current user's last workout, updates the
 * weekly record through a WeekHelper, then picks an award type by index and passes it to
 * saveNewAward. The current user and the WeekHelper are fixed once in the constructor and shared
 * by every later call. Completion is reported synchronously through the FakeAwardsResponse
 * callback after all records are written.
 */
package com.quamelia.coreapp.util;

import android.util.Log;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FakeAwardsUtil {

    private final Repository<Award> awardRepository;
    private final Repository<InitialDay> initialDayRepository;
    private final Repository<AwardType> mAwardTypeRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    /**
     * Built from the week, week-per-user and initial-day repositories; the first two are passed
     * only to this helper and are not kept as fields.
     */
    private final WeekHelper mWeekHelper;
    /**
     * Looked up once when the object is created, so every workout and award written later belongs
     * to this user even if the current user changes afterwards.
     */
    private final User mCurrentUser;

    @Inject
    public FakeAwardsUtil(Repository<Award> awardRepositoryParam, Repository<InitialDay> initialDayRepositoryParam, Repository<AwardType> awardTypeRepository,
                          Repository<Workout> workoutRepository, Repository<Week> weekRepository, Repository<WeekPerUser> weekPerUserRepository, Repository<User> userRepository) {
        super();
        awardRepository = awardRepositoryParam;
        initialDayRepository = initialDayRepositoryParam;
        mAwardTypeRepository = awardTypeRepository;
        mWorkoutRepository = workoutRepository;
        mUserRepository = userRepository;
        // Reads the initialDayRepository field, so it must stay after that field is assigned
        // above.
        mWeekHelper = new WeekHelper(weekRepository, weekPerUserRepository, initialDayRepository);
        // Must stay after mUserRepository is assigned, since getCurrentUser reads that field.
        mCurrentUser = getCurrentUser();
    }

    private User getCurrentUser() {
        return mUserRepository.queryForFirst(new CurrentUserSpecification());
    }

    /**
     * create fake workouts and save fake awards for the current user.
     */
    public void saveFakeAwards(FakeAwardsResponse callback, boolean spreadAwards) {

        // Both modes are read once per call and reused for every award; which one an award gets
        // depends only on its switch case.
        InitialDay milesMode = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(1));
        InitialDay crazy8sMode = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(3));

        // Math.random() is in [0, 1), so this yields 1 to 4 weeks; with 7 workouts per week a
        // spread run writes 7 to 28 workouts.
        int weeks =  (int)(Math.random() * 4 + 1);
        int workoutsPerWeek = 7;

        // A non-spread run writes exactly nine workouts in one pass, and since caseValue is then
        // j, cases 0 to 8 each fire once, giving one award of every listed type.
        if (!spreadAwards) {
            weeks = 1;
            workoutsPerWeek = 9;
        }

        for (int i = 0; i < weeks; i++) {
            // Logs the week index at error level; it has no effect on the data written.
            Log.e("FAKE AWARDS", String.valueOf(i));

            for (int j = 0; j < workoutsPerWeek; j++) {

                // create a workout
                Workout workout = getFakeWorkout();
                mWorkoutRepository.add(workout);
                // The award and weekly record use the workout the repository returns as this
                // user's last one, not the local object built above.
                Workout returnedWorkout = mWorkoutRepository.queryForFirst(new GetLastWorkoutSpecification(mCurrentUser));

                mWeekHelper.createOrUpdateRecord(mCurrentUser, returnedWorkout);

                int caseValue;
                if (spreadAwards) {
                    // The range is 0 to 6, so in spread mode cases 7 and 8 are never chosen and
                    // the same award type can be saved several times.
                    caseValue = (int)(Math.random() * workoutsPerWeek);
                } else {
                    caseValue = j;
                }

                // switch case on this to generate our award.
                switch (caseValue){
                    case 0:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.SIXTEEN_MIN_COMPLETED.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }
                    case 1:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.THIRTY_MIN_COMPLETED.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }
                    case 2:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                milesMode);
                        break;
                    }
                    case 3:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                milesMode);
                        break;
                    }
                    case 4:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }
                    case 5:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }
                    case 6:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;

                    }
                    case 7:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FIRST_WORKOUT.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }
                    case 8:{
                        saveNewAward(
                                mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.BEST_WORKOUT.getType())),
                                returnedWorkout,
                                mCurrentUser,
                                crazy8sMode);
                        break;
                    }

                }
            }
        }

        // Called once, on the calling thread, after all writes; there is no failure path, so an
        // exception from a repository propagates and this is never reached.
        callback.onSuccess();
    }


    /**
     * create a workout.
     *
     * @return the fake workout
     */
    private Workout getFakeWorkout() {
        // Adds 0 to 29 whole days to the current time, so fake workouts fall on today or up to 29
        // days ahead.
        DateTime date = (new DateTime()).plusDays((int)(Math.random() * 30));

        Workout workout = new Workout();
        workout.setUniqueIdentifier(-1);
        workout.setUser(mCurrentUser);
        workout.setRecordId(100);
        // Day, month and year are split out of the same date that is stored whole at the end.
        workout.setDayFromConsole(date.getDayOfMonth());
        workout.setMonthFromConsole(date.getMonthOfYear());
        workout.setYearFromConsole(date.getYear());
        workout.setElapsedTime(800);
        workout.setCalories(100);
        workout.setAvgHeartRate(100);
        workout.setAvgHeartRateMeasurementTime(100);
        workout.setAvgResistance(50);
        workout.setCompleted(true);
        workout.setDateValid(true);
        // Runs after elapsed time and calories are set, so it can see them; the fields set after
        // this line still hold their defaults when it is called.
        workout.setAvgCalorieBurnRatePerMinute(WorkoutUtil.getAvgCalorieBurnPerMinute(workout));
        workout.setAvgLateralWidth(100);
        workout.setAvgPower(100);
        workout.setAvgRPM(100);
        workout.setDeltaTime(100);
        workout.setTimeInForwardedDirection(100);
        workout.setTimeInLowerBodyPosition(100);
        workout.setTimeInReverseDirection(100);
        workout.setTimeInTotalBodyPosition(100);
        workout.setTimeInUpperBodyPosition(100);
        workout.setTotalIntervals(100);

        // Finish time is the start date plus the 800-second elapsed time, that is 13 minutes 20
        // seconds later.
        workout.setFinishTime(date.plusSeconds(workout.getElapsedTime()));
        workout.setDate(date);
        return workout;
    }

    /**
     * helper to save awards.
     *
     * @param awardType      The type of award to store.
     * @param workout        The workout the award belongs to.
     * @param user           The user who received the award.
     * @param initialDayMode The initial day attached to the award.
     */
    protected void saveNewAward(AwardType awardType, Workout workout, User user, InitialDay initialDayMode) {
        Award award = new Award();
        award.setUniqueIdentifier(-1);
        award.setType(awardType);
        award.setWorkout(workout);
        award.setUser(user);
        // The award date copies the workout's date, so awards land on the same randomly shifted
        // days as their workouts.
        award.setAwardDate(workout.getDate());
        award.setInitialDay(initialDayMode);
        awardRepository.add(award);
    }

    /**
     * Single-method callback that saveFakeAwards invokes once all fake records are stored.
     */
    public interface FakeAwardsResponse {
        void onSuccess();
    }
}
