/*
 * Defines the two sides of the settings screen's view–presenter pair. The presenter works out
 * connection, firmware, user-mode and version state and pushes it to the view through paired
 * show/hide or enable/disable calls. The view forwards list taps and lifecycle events back to the
 * presenter.
 */
package com.quamelia.coreapp.appmodules.settings.settings;

import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;

public interface SettingsContract {
    interface View {

        void showAppVersion(String appVersion);

        void showCurrentSelectedItem(android.view.View view);

        void clearItemSelections();

        void showGoogleFitConnectedStatus();

        void showGoogleFitNotConnectedStatus();

        void showUnderArmourConnectedStatus();

        void showUnderArmourNotConnectedStatus();

        void showMfpConnectedStatus();

        void showMfpNotConnectedStatus();

        void showFirmwareUpdateOption();

        void hideFirmwareUpdateOption();

        void showMultipleUserModeEnabled();

        void disableFirmwareUpdateOption();

        void enableFirmwareUpdateOption();

        void showMultipleUserModeDisabled();

    }

    interface Presenter {

        void showAppVersion();

        /**
         * The position selects the behaviour, the view is the tapped row, and the listener
         * receives any follow-up action for rows that need one.
         */
        void selectItem(int position, android.view.View view, SettingsFragment.SettingsListClickListener listener);

        void checkIfGoogleFitConnected();

        void checkIfUnderArmourConnected();

        void checkIfMultipleUserModeEnabled();

        void checkIfFirmwareOptionShouldBeDisplayed();

        void onResume();

        void onPause();

        void checkIfMyFitnessPalConnected();

        void sendHelpEmail();

        /**
         * Receives the row itself, so the presenter may change its visibility directly.
         */
        void checkIfShouldShowMyFitnessPal(android.view.View view);
    }
}
