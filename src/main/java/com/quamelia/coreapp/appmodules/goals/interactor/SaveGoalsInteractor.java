/*
 * Keeps an in-memory list of this week's goals for the current user. The list is read on the first
 * save and dropped when the user changes or resetCurrentGoals is called. saveGoalsData writes the
 * calorie goal, then the workout-count goal, then rebuilds the week's achievements. The user given
 * to setCurrentUser is the one that every query and every new record uses.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.util.DateUtil;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the current user's goals of the current week and works out the week's achievements from
 * its workouts: each workout that burned at least the calorie goal, and the workout that reached
 * the weekly number of workouts.
 */
public class SaveGoalsInteractor {

    private final Repository<Achievement> mAchievementRepository;
    private final Repository<Goal> mGoalsRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<GoalType> mGoalTypeRepository;
    private final Repository<InitialDay> mInitialDayRepository;
    private final InitialDay mInitialDay;
    private User mCurrentUser;
    /**
     * Null means the goals have not been read yet. Goals created by saveGoal are added here, so a
     * later save before a reset reuses the same objects.
     */
    private List<Goal> mCurrentGoals;

    public SaveGoalsInteractor(Repository<Achievement> achievementRepository, Repository<Goal> goalsRepository,
                               Repository<Workout> workoutRepository, Repository<GoalType> goalTypeRepository,
                               Repository<InitialDay> initialDayRepository, InitialDay initialDay) {
        mAchievementRepository = achievementRepository;
        mGoalsRepository = goalsRepository;
        mWorkoutRepository = workoutRepository;
        mGoalTypeRepository = goalTypeRepository;
        mInitialDayRepository = initialDayRepository;
        mInitialDay = initialDay;
    }

    public void setCurrentUser(User currentUser) {
        mCurrentUser = currentUser;
        // The cached goals belong to the previous user, so they are dropped.
        mCurrentGoals = null;
    }

    /** Forgets the week's goals read so far; the next save reads them again. */
    public void resetCurrentGoals() {
        mCurrentGoals = null;
    }

    public void saveGoalsData(int caloriesPerWorkout, int workoutsPerWeek) {
        DateTime now = new DateTime();
        // Read once per cache lifetime. The result is copied into an ArrayList so that new goals
        // can be appended.
        if (mCurrentGoals == null) {
            mCurrentGoals = new ArrayList<>(mGoalsRepository.query(new GoalsFromWeekSpecification(now, mCurrentUser)));
        }
        saveGoal(now, GoalTypeEnum.CALORIES_PER_WORKOUT.type(), caloriesPerWorkout);
        saveGoal(now, GoalTypeEnum.WORKOUTS_PER_WEEK.type(), workoutsPerWeek);
        // Achievements are rebuilt after both goals are saved, using the values just passed in
        // rather than the stored goals.
        updateAchievements(now, caloriesPerWorkout, workoutsPerWeek);
    }

    /** The current user's workouts of this week, oldest first. */
    public List<Workout> getCurrentWeekWorkouts() {
        return mWorkoutRepository.query(new WorkoutsFromWeekSpecification(mCurrentUser, new DateTime(), mInitialDay.getType()));
    }

    private void saveGoal(DateTime now, int type, int value) {
        Goal goal = null;
        // There is no break: if several stored goals share the type, the last one in list order is
        // updated.
        for (Goal currentGoal : mCurrentGoals) {
            if (currentGoal.getType().getType() == type) {
                goal = currentGoal;
            }
        }
        if (goal == null) {
            goal = new Goal();
            GoalType goalType = new GoalType();
            goalType.setType(type);
            goal.setType(goalType);
            goal.setUser(mCurrentUser);
            mCurrentGoals.add(goal);
        }
        goal.setValue(value);
        goal.setInitialDay(mInitialDay);
        goal.setStartDate(DateUtil.getFirstDayOfWeek(now, mInitialDay.getType()));
        goal.setEndDate(DateUtil.getLastDayOfWeek(now, mInitialDay.getType()));
        // Existing and new goals both go through add. The week bounds are set again on every save,
        // from now and the initial day type.
        mGoalsRepository.add(goal);
    }

    private void updateAchievements(DateTime now, int caloriesPerWorkout, int workoutsPerWeek) {
        for (Achievement achievement : mAchievementRepository.query(new AchievementsFromWeekSpecification(now, mCurrentUser, mInitialDay.getType()))) {
            // Only TIME_PER_WORKOUT achievements survive; every other achievement of the week is
            // removed and worked out again below.
            if (achievement.getGoalType().getType() != GoalTypeEnum.TIME_PER_WORKOUT.type()) {
                mAchievementRepository.remove(achievement);
            }
        }
        List<Workout> workouts = mWorkoutRepository.query(new WorkoutsFromWeekSpecification(mCurrentUser, now, mInitialDay.getType()));
        // Example with a 300 kcal goal, 3 workouts per week and week workouts of 250, 320, 310 and
        // 400 kcal. This gives calorie achievements for the second, third and fourth workouts
        // (values 320, 310 and 400). It also gives one workout-count achievement with value 3,
        // dated at the third workout, where i + 1 = 3.
        for (int i = 0; i < workouts.size(); i++) {
            Workout workout = workouts.get(i);
            // A calorie goal of zero or less records no calorie achievements.
            if (caloriesPerWorkout > 0 && workout.getCalories() >= caloriesPerWorkout) {
                addAchievement(GoalTypeEnum.CALORIES_PER_WORKOUT.type(), workout.getDate(), workout.getCalories());
            }
            // Fires at most once, on the workout whose position equals the goal; which workout
            // that is depends on the order the query returns.
            if (workoutsPerWeek > 0 && i + 1 == workoutsPerWeek) {
                addAchievement(GoalTypeEnum.WORKOUTS_PER_WEEK.type(), workout.getDate(), workoutsPerWeek);
            }
        }
    }

    private void addAchievement(int type, DateTime date, int value) {
        Achievement achievement = new Achievement();
        GoalType goalType = new GoalType();
        goalType.setType(type);
        achievement.setGoalType(goalType);
        achievement.setUser(mCurrentUser);
        achievement.setInitialDay(mInitialDay);
        // The achievement is dated with the workout that earned it, not with the time of the save.
        achievement.setGoalAchievementDate(date);
        achievement.setGoalAchievementValue(value);
        mAchievementRepository.add(achievement);
    }
}
