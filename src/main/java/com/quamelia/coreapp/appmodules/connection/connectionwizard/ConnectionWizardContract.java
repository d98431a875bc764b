/*
 * The screen drives the Presenter through its life cycle, the scan and saved state. The presenter
 * calls back on the View to show the spinner, the snackbar and the dialogs for a busy console, bad
 * data or a failed connection. It also uses the View to move on to the user number or the console
 * list.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard;

import android.os.Bundle;

import com.quamelia.coreapp.domain.ble.ConsoleData;

import java.util.ArrayList;

/**
 * Pairing with the console: scan, pair with the one console found or list several, or tell what
 * went wrong.
 */
public interface ConnectionWizardContract {

    interface Presenter {

        void initBLECallbacksService();

        void startScan();

        void executeConnectionActionAccordingWithResult();

        void restoreActivityStatus(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void onResume();

        void onPause();

        void onStop();
    }

    interface View {

        void hideConnectText();

        void showSpinnerFromRestoreInstance();

        void showSpinner();

        void showSnackBar();

        void executeConnectionProcessUI();

        void showConsoleBusyDialog();

        void showSyncFailedDataAlert();

        void showErrorConnectingDialog();

        void goToSelectUserNumberActivity();

        void showNoConsoleFoundState();

        void openSkipView();

        /**
         * Receives the consoles found when more than one answered the scan, for the user to pick
         * one.
         */
        void goToConsolesListActivity(ArrayList<ConsoleData> fullTrainerList);

        void hideSnackBar();

        void showConnectButton();

        void enableTxtViewSkip();
    }
}
