package com.quamelia.coreapp.appmodules.main.presenter;

/**
 * Carries the user's weekly goals into a new week that has none.
 */
public interface MainGoalsHelperContract {

    void checkCurrentGoals(OnDefaultGoalsSavedListener listener);

    interface OnDefaultGoalsSavedListener {
        void onDefaultGoalsSaved();
    }
}
