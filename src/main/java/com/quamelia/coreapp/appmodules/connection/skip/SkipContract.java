package com.quamelia.coreapp.appmodules.connection.skip;

import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;

/**
 * Skipping the pairing: go on without a console, or with demo workouts.
 */
public interface SkipContract {

    interface Presenter {

        void initSkipViewModel(SkipWizardActivity skipWizardActivity);

        void continueToMainActivity();

        void addDemoData();

        boolean areWorkoutsBeingEvaluated();
    }

    interface View {

        void showAddingDemoDataProgressBar();

        void openMainActivity();
    }
}
