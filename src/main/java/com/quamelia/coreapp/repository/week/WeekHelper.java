/*
 * Records a saved workout into weekly aggregates, where each workout date falls into two week
 * records, one per initial day type (1 and 2). Each week holds a WeekPerUser with running totals
 * and a workout list. createOrUpdateRecord counts the stored weeks that cover the workout's date,
 * then creates the missing week records, updates the existing ones, or does both. In the zero, one
 * and two match cases, each of the two week types ends up counting the workout. New weeks and
 * WeekPerUser records are given the identifier -1 before they are added.
 */
package com.quamelia.coreapp.repository.week;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.WeekPerUser;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateSpecification;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekHelper {

    public static final String TAG = "WeekHelper";
    private Repository<Week> mWeekRepository;
    private Repository<InitialDay> mInitialDayRepository;
    private Repository<WeekPerUser> mWeekPerUserRepository;

    public WeekHelper(Repository<Week> weekRepository,
                      Repository<WeekPerUser> weekPerUserRepository,
                      Repository<InitialDay> initialDayRepository) {

        mWeekRepository = weekRepository;
        mInitialDayRepository = initialDayRepository;
        mWeekPerUserRepository = weekPerUserRepository;
    }

    public void createOrUpdateRecord(User user, Workout workoutToSave) {
        // The branch depends on how many stored weeks contain the date: none, one (the other type
        // is missing) or both types; with three or more matches nothing is written.
        List<Week> weeksMatchingTheDate = mWeekRepository.queryTwoLevelsLightQuery(new WeekByDateSpecification(workoutToSave.getDate()));
        if(weeksMatchingTheDate.size() == 0) {
            createBothWeekRecords(user, workoutToSave);
        }
        else if(weeksMatchingTheDate.size() == 1) {
            // Example: if only the type 1 week exists, a type 2 week is created and the type 1
            // week's totals are updated.
            createAlternativeWeekRecordAndUpdateTheOther(user, weeksMatchingTheDate, workoutToSave);
        }
        else if(weeksMatchingTheDate.size() == 2) {
            updateBothWeekRecords(user, weeksMatchingTheDate, workoutToSave);
        }
    }

    /**
     * Create the week records for both initial day types (1 and 2), no matter what
     */
    private void createBothWeekRecords(User user, Workout workoutToSave) {
        createWeek(user, workoutToSave, buildInitialDay(1));
        createWeek(user, workoutToSave, buildInitialDay(2));
    }

    /**
     * Create a new week with different initial day and add the workout to the existing week already in the list
     */
    private void createAlternativeWeekRecordAndUpdateTheOther(User user, List<Week> weeksMatchingTheDate, Workout workoutToSave) {
        Week week = weeksMatchingTheDate.get(0);
        if(week.getInitialDay().getType() == 1) {
            createWeek(user, workoutToSave, buildInitialDay(2));
        }
        else if(week.getInitialDay().getType() == 2) {
            createWeek(user, workoutToSave, buildInitialDay(1));
        }
        // The existing week is updated after the missing one is created; if its type is neither 1
        // nor 2, no week is created but it is still updated.
        updateWeek(user, week, workoutToSave);
    }

    /**
     * Both Week already exist, update their entries.
     */
    private void updateBothWeekRecords(User user, List<Week> weeksMatchingTheDate, Workout workoutToSave) {
        updateWeek(user, weeksMatchingTheDate.get(0), workoutToSave);
        updateWeek(user, weeksMatchingTheDate.get(1), workoutToSave);
    }

    /**
     * Look up the initial day instance for the given initial day type
     */
    private InitialDay buildInitialDay(int type) {
        // This returns null when no InitialDay of this type is stored, and createWeek then fails
        // on initialDay.getType(), so records for types 1 and 2 must already exist.
        InitialDay initialDay = mInitialDayRepository.queryForFirst(
                new InitialDayByTypeSpecification(type));
        return initialDay;
    }

    /**
     * Create a new Week instance based on the workout's date
     */
    public void createWeek(User user, Workout workoutToSave, InitialDay initialDay) {
        Week week = new Week();
        // The value -1 makes WeekRealmRepository.add allocate the next free identifier instead of
        // keeping this one.
        week.setUniqueIdentifier(-1L);
        // Both bounds come from the workout's date and the initial day type, so the same date can
        // give different ranges for types 1 and 2.
        week.setStartDate(DateUtil.getFirstDayOfWeek(workoutToSave.getDate(), initialDay.getType()));
        week.setEndDate(DateUtil.getLastDayOfWeek(workoutToSave.getDate(), initialDay.getType()));
        // A new week starts without a WeekPerUser; one is created and linked to it right after it
        // is stored.
        week.setWeekPerUser(null);
        week.setInitialDay(initialDay);
        mWeekRepository.add(week);
        // The stored week is read back by its type and a date one day past its start, and the new
        // WeekPerUser takes that week's identifier, so this lookup must find the week.
        createWeekPerUser(user,
                workoutToSave, initialDay,
                mWeekRepository.queryForFirst(
                        new WeekByDateAndInitialDayTypeSpecification(week.getStartDate().plusDays(1),
                                week.getInitialDay().getType())));
    }

    /**
     * Update a given week instance
     */
    public void updateWeek(User user, Week week, Workout workout) {
        WeekPerUser weekPerUserToUpdate = week.getWeekPerUser();
        if(weekPerUserToUpdate != null) {
            // Each total is a running sum: totals of 300 calories over 2 workouts plus a
            // 150-calorie workout become 450 calories over 3. Resistance adds each workout's
            // average, so it holds a sum of averages, not a mean.
            weekPerUserToUpdate.setTotalCalories(weekPerUserToUpdate.getTotalCalories() + workout.getCalories());
            weekPerUserToUpdate.setTotalWorkouts(weekPerUserToUpdate.getTotalWorkouts() + 1);
            weekPerUserToUpdate.setTotalResistance(weekPerUserToUpdate.getTotalResistance() + workout.getAvgResistance());
            weekPerUserToUpdate.setTotalTime(weekPerUserToUpdate.getTotalTime() + workout.getElapsedTime());
            List<Workout> workouts = weekPerUserToUpdate.getWorkouts();
            // With a null workout list the totals still grow, but the workout itself is not kept.
            if(workouts != null) {
                workouts.add(workout);
                weekPerUserToUpdate.setWorkouts(workouts);
            }
            mWeekPerUserRepository.update(weekPerUserToUpdate);
        } else {
            // A week that exists without a WeekPerUser gets one started from this workout alone.
            createWeekPerUser(user, workout, week.getInitialDay(), week);
        }
    }

    private void createWeekPerUser(User user, Workout workout, InitialDay initialDay, Week week) {
        List<Workout> workouts = new ArrayList<>();
        workouts.add(workout);
        // Every total starts at this single workout's values, with a workout count of 1.
        WeekPerUser weekPerUserToSave = new WeekPerUser(user, workout.getCalories(), workout.getElapsedTime(),
                1, workout.getAvgResistance(), false, false, initialDay, workouts);
        weekPerUserToSave.setUniqueIdentifier(-1L);
        // The link to the week is only by identifier, so the week must already be stored with its
        // allocated id.
        weekPerUserToSave.setWeekUniqueIdentifier(week.getUniqueIdentifier());
        mWeekPerUserRepository.add(weekPerUserToSave);
    }
}
