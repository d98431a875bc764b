package com.quamelia.coreapp.appmodules.settings.firmwareupdate;

/**
 * Contract between the firmware update screen and its presenter. The presenter only drives the
 * screen through View, and the screen only reaches the presenter through Presenter.
 */
public interface FirmwareUpdateContract {

    /**
     * Each show...State call replaces the information content with an error message. The activity
     * also records which state is shown so it can be restored on resume.
     */
    interface View {

        /**
         * Shows progress dialog when the process
         * for updating is going to be executed
         */
        void showProgressDialog();

        /**
         * Hides progress dialog when the communication with the console
         * was properly executed.
         */
        void hideProgressDialog();

        /**
         * Shows low battery state
         */
        void showLowBatteryState();

        /**
         * Shows update not available anymore state
         */
        void showUpdateNotAvailableAnymoreState();

        /**
         * Shows console not found state
         */
        void showConsoleNotFoundState();

        /**
         * Launch the section where the user is going to update the firmware
         */
        void openToolboxSection();

        /**
         * When the Bluetooth is disabled this method enables it
         * to check if the firmware is up to date.
         */
        void enableBluetoothToCheckFirmwareVersion();

    }

    /**
     * onResume and onPause must be called in pairs from the matching lifecycle callbacks, so the
     * sync listeners are only attached while the screen is in the foreground.
     */
    interface Presenter {

        /**
         * Lifecycle method to initialize classes when Activity is resumed.
         */
        void onResume();

        /**
         * Lifecycle method to remove listeners from classes when the activity
         * goes to background.
         */
        void onPause();

        /**
         * Method called to check that battery is above the minimum
         * for update the firmware on the console
         */
        void checkBatteryLevelAndUpdateStillValid();

    }

}
