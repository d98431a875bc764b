/*
 * Decides single versus multiple user mode from shared preferences and drives the view's
 * reactions. A mode switch is refused with a dialog when no single default user is stored (-1) or
 * a sync is running. Choosing the mode already stored shows an "already set" dialog. Switching to
 * multiple mode stores 2 and updates the view at once. Switching to single mode stores 1 and asks
 * ChangeAppUserInteractor to switch the user, with the view updated later in onUserChanged.
 * mPreferences comes from BasePresenter.
 */
package com.quamelia.coreapp.appmodules.settings.usermode.presenter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.userselection.UserSelectionContract;
import com.quamelia.coreapp.appmodules.home.userselection.interactor.ChangeAppUserInteractor;
import com.quamelia.coreapp.appmodules.settings.usermode.UserModeContract;

import javax.inject.Inject;

public class UserModePresenter extends BasePresenter implements
        UserModeContract.Presenter,
        UserSelectionContract.Interactor.UserChangedListener {

    private ChangeAppUserInteractor mChangeAppUserInteractor;

    private UserModeContract.View mUserModeView;
    private Context mContext;

    @Inject
    public UserModePresenter(Context context, ChangeAppUserInteractor changeAppUserInteractor) {

        super(context);
        mContext = context;
        mChangeAppUserInteractor = changeAppUserInteractor;
    }

    /**
     * This must be called before any other method, because each of them calls mUserModeView
     * without a null check.
     */
    public void setUserModeView(UserModeContract.View userModeView) {
        this.mUserModeView = userModeView;
    }

    @Override
    public void loadMultipleModeUserDescription() {

        if (is2UserConsole()) {
            mUserModeView.showMultipleMode2UserDescription();
        } else {
            mUserModeView.showMultipleMode4UserDescription();
        }
    }

    @Override
    public void loadCurrentSelectedUser() {

        // A missing SINGLE_DEFAULT_USER reads as -1, which marks the whole feature as disabled
        // rather than defaulting to a user.
        if (mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1) {
            mUserModeView.showDisabledState();
        } else {
            showActiveState();
        }
    }

    private void showActiveState() {
        // Only a stored 2 counts as multiple mode. A missing key defaults to 1, and any other
        // value falls to single.
        if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
            mUserModeView.showMultipleUserModeCurrentlySet();
        } else {
            mUserModeView.showSingleUserModeCurrentlySet();
        }
    }

    @Override
    public void changeToSingleUserMode() {

        if (mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1) {
            mUserModeView.showUserModeDisabledDialog();
        } else {
            executeSingleUserModeChange();
        }
    }

    private void executeSingleUserModeChange() {

        // A sync in progress blocks any change. It is checked before the current-mode comparison,
        // so the sync dialog wins even when the mode is unchanged.
        if (!mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {

            if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 1) {
                mUserModeView.showSingleUserModeCurrentSettingDialog();
            } else {
                // The mode is written before changeAppUser is called. The view is not touched here
                // and is refreshed in onUserChanged once the interactor reports back.
                mPreferences.edit().putInt("USER_MODE_SELECTED", 1).apply();
                // The -1 check in changeToSingleUserMode ensures the key exists, so the stored
                // user is passed and the default of 1 is not used.
                mChangeAppUserInteractor.changeAppUser(mPreferences.getInt("SINGLE_DEFAULT_USER", 1), this);
            }

        } else {
            mUserModeView.showChangeNotAllowedWhileSyncInProgressDialog();
        }
    }

    @Override
    public void changeToMultiuserMode() {
        if (mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1) {
            mUserModeView.showUserModeDisabledDialog();
        } else {
            executeMultipleUserModeChange();
        }
    }

    private void executeMultipleUserModeChange() {

        if (!mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {

            if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
                mUserModeView.showMultipleUserModeCurrentSettingDialog();
            } else {
                // Unlike the single-mode path, no interactor call is made. The preference is saved
                // and the view is updated right away, then the description dialog is shown.
                mPreferences.edit().putInt("USER_MODE_SELECTED", 2).apply();
                mUserModeView.showMultipleUserModeCurrentlySet();
                showMultipleUserDescriptionDialog();
            }

        } else {
            mUserModeView.showChangeNotAllowedWhileSyncInProgressDialog();
        }

    }

    private void showMultipleUserDescriptionDialog() {

        if (is2UserConsole()) {
            mUserModeView.showMultiple2UserDescriptionDialog();
        } else {
            mUserModeView.showMultiple4UserDescriptionDialog();
        }
    }

    private boolean is2UserConsole() {

        // The default of 4 is itself one of the matching values. For example, a missing key reads
        // 4 and returns true, so the 2-user text is shown, while a stored 3 returns false and
        // gives the 4-user text.
        return mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 4
                || mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 2
                || mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4) == 1;
    }

    @Override
    public void onUserChanged() {
        // This is the interactor's callback after changeAppUser. The dialog text formats the
        // stored default user number into the string resource.
        mUserModeView.showSingleUserModeCurrentlySet();
        mUserModeView.showSingleUserDescriptionDialog(mContext.getString(R.string.user_mode_single_dialog_description,
                mPreferences.getInt("SINGLE_DEFAULT_USER", 1)));
    }
}
