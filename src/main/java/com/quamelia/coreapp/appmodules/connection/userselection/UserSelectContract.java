package com.quamelia.coreapp.appmodules.connection.userselection;

import android.os.Bundle;

/**
 * {@link UserSelectContract} Class that contains the Presenter and View contract for the user
 * selection.
 */
public interface UserSelectContract {

    /**
     * Called from the view. onResume, onPause and the state methods mirror the activity lifecycle.
     */
    interface Presenter {

        void saveDefaultDevicePreference();

        void selectUser();

        void numberClick(int numberIndex);

        /**
         * Show Single user mode description
         */
        void checkIfShouldShowSingleUserModeDescription();

        /**
         * Show the 4 or 2 user options.
         */
        void checkIfShouldShow4or2UsersOptions();

        void deleteConsoleData();

        void onResume();

        void onPause();

        /**
         * Paired with onRestoreInstanceState; what is stored in the bundle here must be read back
         * there under the same keys.
         */
        void onSaveInstanceState(Bundle state);

        void onRestoreInstanceState(Bundle state);

        boolean isSuccessfulPairing();
    }

    interface View {

        void updateUserSelectedUi(int numberIndex);

        void show2UserOptionsUI();

        /**
         * Method to update UI when select user button has been clicked
         */
        void selectUserClickedChangeUI();

        void showUnableToConnectDialog();

        void showSpinner();

        void hideConfirmUserNumberText();

        void showSnackBar(int resourceId);

        void showSingleUserModeDescription();
    }
}
