package com.quamelia.coreapp.appmodules.goals;

/**
 * The Goals screen: the on/off switch, this week's goals and the progress towards them.
 */
public interface GoalsContract {

    interface View {

        void showGoalsEnabled(boolean enabled);

        void showGoals(int workoutsPerWeek, int caloriesPerWorkout);

        void showProgress(int workoutsDone, int workoutsPerWeek, int workoutsOverCalorieGoal);
    }
}
