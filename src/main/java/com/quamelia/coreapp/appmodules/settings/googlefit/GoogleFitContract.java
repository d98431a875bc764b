/*
 * Declares the roles used by the Google Fit settings screens. Two listener interfaces with
 * identical methods receive connection and disconnection outcomes. Two view interfaces drive the
 * connect screen and the configuration screen. A presenter saves the switch states, connects,
 * disconnects and syncs. The presenter is handed its views through setConnectView and
 * setConfigView. GoogleFitHelper notifies one listener of each kind.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit;

import android.app.Activity;

public interface GoogleFitContract {

    interface GoogleFitConnectionListener {
        void onConnectionSuccessListener();

        /**
         * GoogleFitHelper always passes its REQUEST_OAUTH constant as requestCode.
         */
        void onConnectionFailedListener(int errorCode, int requestCode);

        void onDisconnectedSuccess();

        void onDisconnectionError();
    }

    interface AlternativeListener {

        void onConnectionSuccessListener();

        void onConnectionFailedListener(int errorCode, int requestCode);

        void onDisconnectedSuccess();

        void onDisconnectionError();
    }

    interface ConfigurationView {

        /**
         * The three flags come in the same order as in saveCurrentSwitchesStateInPreferences:
         * calories, heart rate, then rpm.
         */
        void initSwitches(boolean isSwitchCaloriesActivated, boolean isSwitchHeartRateActivated, boolean isswitchRpmActivated);

        void showDisconnectButton();

        void showDisconnectSpinner();

        void showDisconnectGoogleFitAppDialog();

        void showConnectGoogleFitSection();

        void showDisconnectGoogleFitSection();

        void showDisconnectionError();

        void returnToSettingsSection();

        void hideDisconnectText();
    }

    interface ConnectionView {

        void showConnectButton();

        void showConnectSpinner();

        void hideConnectText();

        void showDisabledDialogForSkipBehavior();

        void showDisabledStateForSkipBehavior();

        void onConnectionSuccess();

        void onConnectionFailed(int errorCode, int requestCode);
    }

    interface Presenter {

        void saveCurrentSwitchesStateInPreferences(boolean isSwitchCaloriesActivated, boolean isSwitchHeartRateActivated, boolean isSwitchRpmActivated);

        void loadSwitches();

        void checkIfShouldShowDisabledState();

        void connectFitnessService(Activity activity);

        void disconnectFitnessService();

        void syncDataToGoogleFit();

        void updateAuthProgressValue(boolean authInProgressValue);

        /**
         * Takes an Activity because the helper needs one to start the sign-in resolution when a
         * connection fails.
         */
        void retryConnection(Activity activity);

        void setConnectView(ConnectionView connectView);

        void setConfigView(ConfigurationView configView);
    }
}
