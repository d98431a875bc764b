/*
 * Pairs a screen interface with a presenter interface for linking a MyFitnessPal account. The
 * presenter decides what to show from stored settings and authorization results. It then calls
 * back into the View's dialog, background and close methods.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal;

import android.content.Intent;

public interface ConnectMyFitnessPalContract {

    public interface View{
        void showDisabledStateForSkipBehavior();
        void showDisabledDialogForSkipBehavior();
        void showGetMfpAppDialog();
        void showRememberToFinishConnectionDialog();
        void showErrorConnectingMfpDialog();
        void changeScreenBackground(int color);
        void closeConnectViewForTablets();
        void closeConnectViewForSmartphones();
    }

    public interface Presenter{
        void checkIfShouldShowDisabledState();
        void checkScreenBackgroundColor();
        void checkMfpAppInstallationStatus();
        void getMyFitnessPalAppFromGooglePlay();
        void saveMfpInstallationAppSetting();
        void connectToMfp();
        /**
         * Takes the activity-result values that the screen forwards after the authorization screen
         * returns.
         */
        void handleMfpAuthorizationResult(int requestCode, int resultCode, Intent data);
        void checkIfMyFitnessPalConnected();
    }
}
