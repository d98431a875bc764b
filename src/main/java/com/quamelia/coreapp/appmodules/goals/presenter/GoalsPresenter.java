/*
 * Reads the goals switch from preferences. When the switch is on, it loads this week's
 * workout-count and calorie goals and the week's workouts, then pushes the goals and progress to
 * the view. Saving and toggling both end by calling loadGoals, so the view is redrawn from stored
 * data. setGoalsView must come before any of these calls, because each of them reaches mGoalsView.
 */
package com.quamelia.coreapp.appmodules.goals.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.goals.GoalsContract;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Shows and saves the current user's goals of this week. GOALS_STATUS and the user's own flag say
 * whether the user keeps goals at all.
 */
public class GoalsPresenter extends BasePresenter {

    private final LoadGoalsInteractor mLoadGoalsInteractor;
    private final SaveGoalsInteractor mSaveGoalsInteractor;
    private GoalsContract.View mGoalsView;

    public GoalsPresenter(Context context, LoadGoalsInteractor loadGoalsInteractor, SaveGoalsInteractor saveGoalsInteractor) {
        super(context);
        mLoadGoalsInteractor = loadGoalsInteractor;
        mSaveGoalsInteractor = saveGoalsInteractor;
    }

    public void setGoalsView(GoalsContract.View goalsView) {
        mGoalsView = goalsView;
    }

    public void loadGoals() {
        // mPreferences and mUserRepository are inherited from BasePresenter. A missing
        // GOALS_STATUS counts as off.
        boolean enabled = mPreferences.getBoolean(Preferences.GOALS_STATUS, false);
        mGoalsView.showGoalsEnabled(enabled);
        if (!enabled) {
            return;
        }
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // Set here because getCurrentWeekWorkouts queries with the interactor's current user.
        mSaveGoalsInteractor.setCurrentUser(user);
        int workoutsPerWeek = valueOf(mLoadGoalsInteractor.loadGoal(user, new DateTime(), GoalTypeEnum.WORKOUTS_PER_WEEK.type()));
        int caloriesPerWorkout = valueOf(mLoadGoalsInteractor.loadGoal(user, new DateTime(), GoalTypeEnum.CALORIES_PER_WORKOUT.type()));
        List<Workout> workouts = mSaveGoalsInteractor.getCurrentWeekWorkouts();
        int workoutsOverCalorieGoal = 0;
        for (Workout workout : workouts) {
            // With a goal of 300 and week workouts of 250 and 320 kcal, the count is 1; a goal of
            // zero counts nothing.
            if (caloriesPerWorkout > 0 && workout.getCalories() >= caloriesPerWorkout) {
                workoutsOverCalorieGoal++;
            }
        }
        mGoalsView.showGoals(workoutsPerWeek, caloriesPerWorkout);
        mGoalsView.showProgress(workouts.size(), workoutsPerWeek, workoutsOverCalorieGoal);
    }

    /**
     * Maps a missing goal to 0, which also turns off the calorie count in loadGoals.
     */
    private static int valueOf(Goal goal) {
        return goal == null ? 0 : goal.getValue();
    }

    public void setGoalsEnabled(boolean enabled) {
        // The preference is written first, so the loadGoals call below reads the new state.
        mPreferences.edit().putBoolean(Preferences.GOALS_STATUS, enabled).apply();
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        // Without a current user, only the preference changes.
        if (user != null) {
            user.setAreGoalsEnabled(enabled);
            mUserRepository.update(user);
        }
        loadGoals();
    }

    public void saveGoals(int workoutsPerWeek, int caloriesPerWorkout) {
        // Setting the user again empties the interactor's goal cache, so each save re-reads the
        // week's goals. The next call takes calories first, the reverse of this method's
        // parameters.
        mSaveGoalsInteractor.setCurrentUser(mUserRepository.queryForFirst(new CurrentUserSpecification()));
        mSaveGoalsInteractor.saveGoalsData(caloriesPerWorkout, workoutsPerWeek);
        loadGoals();
    }
}
