/*
 * Decides, when the main screen checks goals, whether the current user's weekly goals must be
 * rebuilt from their most recent saved values. checkCurrentGoals refreshes the reference date and
 * queries this week's goals. It rebuilds defaults and notifies when the week is empty and nothing
 * is stored after now. It also rebuilds when the week holds exactly two goals, notifying only if
 * the week's start-day setting changed. setCurrentUser and setGoalsStatus feed the state both
 * branches need; with no user or goals disabled, nothing happens.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsGreaterThanDateSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsSortedByDateSpecification;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MainGoalsHelperInteractor implements MainGoalsHelperContract {

    private Repository<Goal> mGoalsRepository;
    private SaveGoalsInteractor mSaveGoalsInteractor;
    private User mCurrentUser;
    private DateTime mCurrentDate;
    private final InitialDay mInitialDay;
    private boolean mGoalsEnabled;

    public MainGoalsHelperInteractor(SaveGoalsInteractor mSaveGoalsInteractor, Repository<Goal> mGoalsRepository, InitialDay mInitialDay) {
        this.mGoalsRepository = mGoalsRepository;
        this.mSaveGoalsInteractor = mSaveGoalsInteractor;
        this.mInitialDay = mInitialDay;
        this.mCurrentDate = new DateTime();
    }

    public void setCurrentUser(User currentUser) {
        this.mCurrentUser = currentUser;
        mSaveGoalsInteractor.setCurrentUser(mCurrentUser);
    }

    public void setGoalsStatus(boolean goalsStatus) {
        this.mGoalsEnabled = goalsStatus;
    }

    @Override
    public void checkCurrentGoals(OnDefaultGoalsSavedListener listener) {
        // Recomputed on every call so the week and future-goal queries use the current moment
        // rather than the construction time.
        mCurrentDate = new DateTime();
        List<Goal> lastGoalsSaved = new ArrayList<>();

        if (mCurrentUser != null) {
            lastGoalsSaved = goalsGoalsForCurrentWeek();
        }

        // Example: goals enabled, user set, no goals this week and none after now leads to reset,
        // copying the latest values and notifying. If any later goal exists, this branch is
        // skipped.
        if (mCurrentUser != null && !userHasGoalsForCurrentWeek(lastGoalsSaved) && mGoalsEnabled && !userHasFutureGoals()) {
            mSaveGoalsInteractor.resetCurrentGoals();
            setDefaultGoals();
            listener.onDefaultGoalsSaved();
        } else if (mCurrentUser != null && userHasGoalsForCurrentWeek(lastGoalsSaved) && lastGoalsSaved.size() == 2 && mGoalsEnabled) {
            mSaveGoalsInteractor.resetCurrentGoals();
            setDefaultGoals();
            setUpWeeklyGoals(lastGoalsSaved, listener);
        }
    }

    // Notifies the listener when the configured initial day differs from the one stored with the week's goals
    private void setUpWeeklyGoals(List<Goal> lastGoalsSaved, OnDefaultGoalsSavedListener listener) {
        // Only the first stored goal's initial day is compared, and only types 1 and 2 can notify.
        // For example, configured 2 and stored 1 notifies, while configured 3 never does.
        if (mInitialDay.getType() == 1 && lastGoalsSaved.get(0).getInitialDay().getType() != 1) {
            listener.onDefaultGoalsSaved();
        } else if (mInitialDay.getType() == 2 && lastGoalsSaved.get(0).getInitialDay().getType() != 2) {
            listener.onDefaultGoalsSaved();
        }
    }

    private List<Goal> goalsGoalsForCurrentWeek() {
        return mGoalsRepository.query(new GoalsFromWeekSpecification(mCurrentDate, mCurrentUser));
    }

    private boolean userHasGoalsForCurrentWeek(List<Goal> lastGoalsSaved) {
        return (lastGoalsSaved != null && lastGoalsSaved.size() > 0);
    }

    private boolean userHasFutureGoals() {
        List<Goal> futureGoalsSaved = mGoalsRepository.query(new GoalsGreaterThanDateSpecification(mCurrentDate, mCurrentUser));

        return (futureGoalsSaved != null && futureGoalsSaved.size() > 0);
    }

    /**
     * Saves nothing when the user has no stored goals at all. Otherwise, the values of the two
     * most recent goals are reused.
     */
    private void setDefaultGoals() {
        List<Goal> previousGoals = getLatestGoals();
        if (previousGoals != null && previousGoals.size() > 0) {
            Goal workoutsPerWeekGoal = getGoal(previousGoals, GoalTypeEnum.WORKOUTS_PER_WEEK.type());
            Goal caloriesPerWorkoutGoal = getGoal(previousGoals, GoalTypeEnum.CALORIES_PER_WORKOUT.type());
            // Argument order is calories per workout first, then workouts per week.
            mSaveGoalsInteractor.saveGoalsData(caloriesPerWorkoutGoal.getValue(), workoutsPerWeekGoal.getValue());
        }
    }

    private ArrayList<Goal> getLatestGoals() {
        List<Goal> weeklyGoalsSortedByDate = mGoalsRepository.query(new GoalsSortedByDateSpecification(mCurrentUser));
        ArrayList<Goal> latestGoals = new ArrayList<>();
        if (weeklyGoalsSortedByDate.size() > 0) {
            // Takes at most the first two entries of the sorted list; five stored goals yield
            // entries 0 and 1. Which goals come first depends on GoalsSortedByDateSpecification.
            for (int i = 0; i < Math.min(2, weeklyGoalsSortedByDate.size()); i++) {
                latestGoals.add(weeklyGoalsSortedByDate.get(i));
            }
        }
        return latestGoals;
    }

    private Goal getGoal(List<Goal> previousGoals, int goalType) {
        for (Goal goal : previousGoals) {
            if (goal.getType().getType() == goalType) {
                return goal;
            }
        }
        // Falls back to the first goal when the type is absent, so with only one latest goal, both
        // saved values come from that same goal.
        return previousGoals.get(0);
    }
}
