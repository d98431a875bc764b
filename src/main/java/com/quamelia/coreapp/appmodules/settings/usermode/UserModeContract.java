/*
 * Declares the two halves of the user-mode settings screen. Here the Presenter is implemented by
 * UserModePresenter and the View by UserModeFragment. The presenter decides and the view only
 * renders dialogs and button states.
 */
package com.quamelia.coreapp.appmodules.settings.usermode;

public interface UserModeContract {

    interface Presenter {

        void loadMultipleModeUserDescription();

        void loadCurrentSelectedUser();

        void changeToSingleUserMode();

        void changeToMultiuserMode();
    }

    /**
     * The show…Dialog methods pop alerts, while show…CurrentlySet, the description methods and
     * showDisabledState change the on-screen state.
     */
    interface View {

        void showSingleUserDescriptionDialog(String singleUserDescription);

        void showMultiple2UserDescriptionDialog();

        void showMultiple4UserDescriptionDialog();

        void showSingleUserModeCurrentSettingDialog();

        void showMultipleUserModeCurrentSettingDialog();

        void showChangeNotAllowedWhileSyncInProgressDialog();

        void showMultipleMode2UserDescription();

        void showMultipleMode4UserDescription();

        void showSingleUserModeCurrentlySet();

        void showMultipleUserModeCurrentlySet();

        void showDisabledState();

        void showUserModeDisabledDialog();
    }

}
