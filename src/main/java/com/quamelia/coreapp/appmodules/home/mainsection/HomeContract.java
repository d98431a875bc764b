/*
 * Defines the two roles for the home screen's menu. View holds the menu, icon and pop-up
 * operations that the presenter drives. Presenter holds the checks that read the current user,
 * device info and connection state. The presenter pushes icon and title changes into View, and
 * hands it a listener with the sync-flow request so the presenter learns when that flow ends.
 */
package com.quamelia.coreapp.appmodules.home.mainsection;

import android.content.SharedPreferences;
import android.support.annotation.DrawableRes;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;
import com.quamelia.coreapp.util.MenuItemsUtil;

public interface HomeContract {

    interface View {
        /**
         * The presenter passes a drawable resource id here and to enableChangeUserMenuOption, not
         * a count.
         */
        void disableChangeUserMenuOption(int disabledUserCount);

        void enableChangeUserMenuOption(int userCount);

        void hideUserAndConnectionMenuIcons();

        void showMenuItemSyncFlow(SharedPreferences preferences,
                                  MenuItemsUtil.MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener);

        void inflateMenuBasedOnUserMode();

        void updateMenuItemsReferences();

        void updateConnectionIconIcon(@DrawableRes int connectionDrawableId);

        void showAwardsAndGoalsPopUp();

        void showRecordsPopUp();

        void showFeedfmPopup();

        /**
         * Lets the presenter ask whether a pop-up is open before deciding to hide it.
         */
        boolean isPopUpFragmentVisible();

        void hidePopUpFragment();

        void showCurrentUserMenuForSingleUser(int userDrawableId);

        void showCurrentUserMenuForMultiUser(String menuTitle);
    }

    interface Presenter extends BasePresenterInterface {
        void showConnectionMenuStateFlow();

        void checkIfShouldShowUserAndConnectionMenuItems();

        void checkConnectionMenuStatus();

        void getCurrentDeviceInfo();

        void getCurrentUserFromDatabase();
    }
}
