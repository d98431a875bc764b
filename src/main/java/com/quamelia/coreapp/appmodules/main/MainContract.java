/*
 * Declares the two sides of the main screen's presenter/view split. The presenter side receives
 * saved-state bundles, pause and resume, navigation and menu events and goal or award checks from
 * the screen. The view side exposes the fragment switches, dialogs, toolbar changes and snackbars
 * the presenter drives in response.
 */
package com.quamelia.coreapp.appmodules.main;

import android.os.Bundle;
import android.support.design.widget.NavigationView;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;

public interface MainContract {

    /**
     * Implemented by the presenter. initMenuInteractor takes the concrete MainActivity rather than
     * the view interface, and checkIfShouldShowHelpMenuItem receives the NavigationView to act on
     * directly.
     */
    interface Presenter {

        void onSaveInstanceState(Bundle outState);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void getCurrentUserFromDatabase();

        void onNavigationItemSelected(String tag);

        void onMenuItemSelected(int id);

        void showShareComponent();

        void onPause();

        void onResume();

        void initMenuInteractor(MainActivity activity);

        void setInitialTag();

        void updateFragmentAndTitle(String tag);

        void checkBackState();

        void checkGoalsStatus();

        void permissionsDecline();

        void updateBackNavigationFromAwardsState(boolean backState);

        void snackBarClick();

        void checkIfShouldShowFirmwareUpgradeSnackBar();

        void checkIfWonNewAwards();

        void checkIfShouldShowHelpMenuItem(NavigationView navigationView);
    }

    /**
     * Implemented by the screen and called back by the presenter. The snackbar methods take an int
     * id or string resource, except showFirmwareUpgradeSnackBar, which receives ready firmware
     * text as a String.
     */
    interface view {

        void selectNavigationItem(int itemId);

        void showHomeFragment();

        void goToJournal();

        void showJournalFragment();

        void showGoalsFragment();

        void showSetYourWeeklyGoals();

        void goToConnectedEquipmentSection();

        void openChangeUserPopup();

        void showBadDatesDialog();

        void updateToolbarTitle(int menuTitleId);

        void setUserIndex(int userIndex);

        void showAppLogoInToolbar();

        void goBack();

        void closeAwardsDetailView();

        void showSycProcessSnackBar(int id);

        void showSyncInProgressSnackBar(int id);

        void showSimpleSnackBar(int id);

        void startFragmentChange();

        void showAwardsFragment();

        void goToAwardTypesActivity();

        void showWonNewAwardsSnackBar(int stringResource);

        void showFirmwareUpgradeSnackBar(String firmwareVersionInfo);
    }
}
