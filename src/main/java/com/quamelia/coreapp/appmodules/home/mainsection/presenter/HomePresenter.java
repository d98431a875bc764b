/*
 * Drives the home screen's menu: which current-user badge or title to show, whether the
 * change-user option is enabled, and which connection icon to draw. start registers the presenter
 * and three filtered listeners on the shared section events observable, and stop removes them.
 * Data comes from the user and device-info repositories and from shared preference keys such as
 * USER_MODE_SELECTED and SYNC_IN_PROGRESS, then goes to the view. setHomeView must run before
 * onResume or any event, since each of these paths uses the view. The connection icon changes only
 * after the start-up sync flow has finished or been skipped.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.presenter;

import android.content.Context;
import android.util.Log;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.HomeContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.MenuItemsUtil;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter,
    MenuItemsUtil.MenuItemSyncFlowFinishListener,
    Updatable {

  public static String TAG = "HomePresenter";

  /**
   * The observable's notification type is what the three sync listeners filter on, and each of its
   * events also triggers update.
   */
  private final MainSectionEventsObservable mMainSectionEventsObservable;

  /**
   * Guards start and stop so each listener is added at most once and removed only if it was added;
   * calling start twice registers nothing new.
   */
  private boolean mUpdatableIsAdded;

  private User mCurrentUser;

  /**
   * Stays null until getCurrentDeviceInfo runs, and while it is null
   * checkIfShouldShowUserAndConnectionMenuItems hides the user and connection icons.
   */
  private DeviceInfo mDeviceInfo;

  private HomeContract.View mHomeView;

  /**
   * Set once the start-up sync transition has ended or was skipped; until then
   * checkConnectionMenuStatus leaves the connection icon untouched.
   */
  private boolean alreadyShowedConnectionSyncingTransitionWhenAppStarts;

  public HomePresenter(Context application, MainSectionEventsObservable mainSectionEventsObservable) {
    super(application);
    mMainSectionEventsObservable = mainSectionEventsObservable;
  }

  /**
   * Runs on every observable event but acts only when the type is SYNC_ERROR and
   * USER_MODE_SELECTED is 2 (the default is 1), re-enabling the change-user option with the normal
   * arrow drawable.
   */
  private final Updatable errorSyncUpdatable = new Updatable() {
    @Override public void update() {
      if ((mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_ERROR)
          && mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
        mHomeView.enableChangeUserMenuOption(R.drawable.ic_user_number_arrow);
      }
    }
  };

  /**
   * Same filter for SYNC_SUCCESS; in mode 2 the change-user option is enabled again.
   */
  private final Updatable successfulSyncUpdatable = new Updatable() {
    @Override public void update() {
      if ((mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS)
          && mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
        mHomeView.enableChangeUserMenuOption(R.drawable.ic_user_number_arrow);
      }
    }
  };

  /**
   * On SYNC_START in mode 2 the option is disabled and shown with the greyed arrow drawable.
   */
  private final Updatable startSyncUpdatable = new Updatable() {
    @Override public void update() {
      if ((mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_START)
          && (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2)) {
        mHomeView.disableChangeUserMenuOption(R.drawable.ic_user_number_arrow_disabled);
      }
    }
  };

  public void setHomeView(HomeContract.View view){
    mHomeView = view;
  }

  @Override public void getCurrentDeviceInfo() {
    mDeviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
  }

  @Override public void getCurrentUserFromDatabase() {
    // The result is cached in mCurrentUser; a null is only logged, and the badge methods then draw
    // nothing for the user.
    mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());

    if (mCurrentUser != null) {
      Log.d(TAG,"DEBUG - USER NOT NULL - HOME FRAGMENT...");
    } else {
      Log.d(TAG,"DEBUG - USER IS NULL - HOME FRAGMENT...");
    }
  }

  @Override
  public void start() {
    if (!mUpdatableIsAdded) {
      mMainSectionEventsObservable.addUpdatable(this);
      mMainSectionEventsObservable.addUpdatable(errorSyncUpdatable);
      mMainSectionEventsObservable.addUpdatable(successfulSyncUpdatable);
      mMainSectionEventsObservable.addUpdatable(startSyncUpdatable);
      mUpdatableIsAdded = true;
    }
  }

  @Override
  public void stop() {
    if (mUpdatableIsAdded) {
      mMainSectionEventsObservable.removeUpdatable(this);
      mMainSectionEventsObservable.removeUpdatable(errorSyncUpdatable);
      mMainSectionEventsObservable.removeUpdatable(successfulSyncUpdatable);
      mMainSectionEventsObservable.removeUpdatable(startSyncUpdatable);
      mUpdatableIsAdded = false;
    }
  }

  @Override public void onDestroy() {
  }

  /**
   * The user is reloaded first so the badge checks below see the current user, and the view's menu
   * is inflated and its references refreshed before any icon is set on it.
   */
  @Override public void onResume() {
    getCurrentUserFromDatabase();
    mHomeView.inflateMenuBasedOnUserMode();
    mHomeView.updateMenuItemsReferences();
    checkIfShouldShowUserAndConnectionMenuItems();
    checkConnectionMenuStatus();
  }

  @Override public void onPause() {
  }

  /**
   * On the first call with HAS_CONSOLE_DEVICE_SET true, the view runs the sync animation with this
   * presenter as finish listener. After the flag is set, a call just refreshes the connection
   * status. A first call with no console marks the transition done without animation.
   */
  @Override public void showConnectionMenuStateFlow() {
    if (!alreadyShowedConnectionSyncingTransitionWhenAppStarts
        && mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false)) {
      mHomeView.showMenuItemSyncFlow(mPreferences, this);
    } else {
      if (alreadyShowedConnectionSyncingTransitionWhenAppStarts) {
        checkConnectionMenuStatus();
      } else {
        alreadyShowedConnectionSyncingTransitionWhenAppStarts = true;
      }
    }
  }

  /**
   * From here on, checkConnectionMenuStatus also updates the connection icon.
   */
  @Override public void onMenuItemSyncFlowFinish() {
    alreadyShowedConnectionSyncingTransitionWhenAppStarts = true;
  }

  /**
   * Unlike onResume, this does not check mDeviceInfo, so the user badge is drawn even while device
   * info is null.
   */
  @Override public void update() {
    getCurrentUserFromDatabase();
    showCurrentUserMenu();
    checkConnectionMenuStatus();
  }

  @Override public void checkIfShouldShowUserAndConnectionMenuItems() {
    if (mDeviceInfo != null) {
      showCurrentUserMenu();
    } else {
      hideUserAndConnectionMenuItems();
    }
  }

  private void showCurrentUserMenu() {
    // Mode 2 shows a text title; any other value, including the default 1, shows an icon badge.
    if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
      showCurrentUserForMultiUserMode();
    } else{
      showSingleUserMode();
    }
  }

  private void showCurrentUserForMultiUserMode() {
    // Only indices 1 to 4 have titles; a non-null user with any other index leaves the menu
    // unchanged and logs nothing.
    if (mCurrentUser != null && mCurrentUser.getIndex() == 1) {
      mHomeView.showCurrentUserMenuForMultiUser(mContext.getString(R.string.home_change_user_menu_one_title));
    } else if (mCurrentUser != null && mCurrentUser.getIndex() == 2) {
      mHomeView.showCurrentUserMenuForMultiUser(mContext.getString(R.string.home_change_user_menu_two_title));
    } else if((mCurrentUser != null) && (mCurrentUser.getIndex() == 3)){
      mHomeView.showCurrentUserMenuForMultiUser(mContext.getString(R.string.home_change_user_menu_three_title));
    } else if((mCurrentUser != null) && (mCurrentUser.getIndex() == 4)){
      mHomeView.showCurrentUserMenuForMultiUser(mContext.getString(R.string.home_change_user_menu_four_title));
    } else if(mCurrentUser == null){
      Log.d(TAG,"USER NULL IN showCurrentUserMenuForMultiUser - HOME FRAGMENT...");
    }
  }

  private void showSingleUserMode() {
    // The key picks the badge set. 0 (the default) and 3 use the plain set covering indices 1 to
    // 4. 1 and 2 use the max5 set. Any other nonzero value uses the lxt3 set. For example, key 2
    // with user index 2 gives ic_usernumber_2_max5. Only the plain set has badges for indices 3
    // and 4.
    int deviceCurrentPairedKey = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 0);

    // The user icon set depends on the type of the paired console.
    if (deviceCurrentPairedKey != 0 && deviceCurrentPairedKey != 3){
      if (deviceCurrentPairedKey != 1 && deviceCurrentPairedKey != 2) {
        // The lxt3 and max5 sets cover only indices 1 and 2, so other indices leave the badge as
        // it was.
        if (mCurrentUser != null && mCurrentUser.getIndex() == 1) {
          mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_1_lxt3);
        } else if (mCurrentUser != null && mCurrentUser.getIndex() == 2) {
          mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_2_lxt3);
        } else if(mCurrentUser == null){
          Log.d(TAG,"USER NULL IN showCurrentUserMenuForMultiUser - HOME FRAGMENT...");
        }
      } else {
        if (mCurrentUser != null && mCurrentUser.getIndex() == 1) {
          mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_1_max5);
        } else if (mCurrentUser != null && mCurrentUser.getIndex() == 2) {
          mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_2_max5);
        } else if(mCurrentUser == null){
          Log.d(TAG,"USER NULL IN showCurrentUserMenuForMultiUser - HOME FRAGMENT...");
        }
      }
    } else {
      if (mCurrentUser != null && mCurrentUser.getIndex() == 1) {
        mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_1);
      } else if (mCurrentUser != null && mCurrentUser.getIndex() == 2) {
        mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_2);
      } else if((mCurrentUser != null) && (mCurrentUser.getIndex() == 3)){
        mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_3);
      } else if((mCurrentUser != null) && (mCurrentUser.getIndex() == 4)){
        mHomeView.showCurrentUserMenuForSingleUser(R.drawable.ic_usernumber_4);
      } else if(mCurrentUser == null){
        Log.d(TAG,"USER NULL IN showCurrentUserMenuForMultiUser - HOME FRAGMENT...");
      }
    }
  }

  private void hideUserAndConnectionMenuItems() {
    mHomeView.hideUserAndConnectionMenuIcons();
  }

  @Override public void checkConnectionMenuStatus() {
    // Change-user state is refreshed on every call, while the connection icon waits for the
    // start-up flag.
    checkIfShouldDisableChangeUserMenu();
    if (alreadyShowedConnectionSyncingTransitionWhenAppStarts) {
      changeConnectionMenuStatus();
    }
  }

  private void checkIfShouldDisableChangeUserMenu() {
    // Outside mode 2 the change-user option is left as it is.
    if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
      if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
        mHomeView.disableChangeUserMenuOption(R.drawable.ic_user_number_arrow_disabled);
      } else {
        mHomeView.enableChangeUserMenuOption(R.drawable.ic_user_number_arrow);
      }
    }
  }

  private void changeConnectionMenuStatus() {
    // A sync in progress shows the active icon even if the error flag is also set. Otherwise the
    // error flag picks the error icon, else the disconnected one.
    if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
      mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_active);
    } else {
      setConnectionIcon();
    }
  }

  private void setConnectionIcon() {
    if (mPreferences.getBoolean("IS_SYNC_IN_ERROR_STATE", false)) {
      mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_sync_error);
    } else {
      mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_disconnected);
    }
  }

  /**
   * The pop-up methods pass straight through to the view; the presenter keeps no pop-up state of
   * its own.
   */
  public void showAwardAndGoalsPopUp(){
    mHomeView.showAwardsAndGoalsPopUp();
  }

  public void showRecordsPopUp(){
    mHomeView.showRecordsPopUp();
  }

  public void showFeedfmPopUp(){
    mHomeView.showFeedfmPopup();
  }

  public boolean isChildFragmentAdded() {
    return mHomeView.isPopUpFragmentVisible();
  }

  public void closeChildFragment() {
    mHomeView.hidePopUpFragment();
  }
}
