/*
 * Drives the settings screen: each check method reads saved preferences or a connection helper and
 * tells the attached view which status to display. Google Fit state is cached in two flags,
 * updated both by the synchronous check and by the connection callbacks. List taps consult these
 * flags before calling the fragment's listener. Firmware-option state is re-evaluated whenever a
 * registered sync start, error or success observable fires, with onResume and onPause adding and
 * removing those subscriptions.
 */
package com.quamelia.coreapp.appmodules.settings.settings.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.settings.SettingsContract;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.SendEmailHelper;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter implements SettingsContract.Presenter, GoogleFitContract.GoogleFitConnectionListener {

    private static final boolean GOOGLE_FIT_CLICK_DISABLE = false;
    private static final boolean GOOGLE_FIT_CLICK_ENABLE = true;
    private Context mContext;
    private SettingsContract.View mSettingsView;
    /**
     * Starts disabled, so Google Fit row taps are not forwarded until a connection check or
     * callback settles the state.
     */
    private boolean mGoogleFitClickEnable = GOOGLE_FIT_CLICK_DISABLE;
    /**
     * Cached results handed to the click listener; they reflect the last check or callback, not a
     * live query.
     */
    private boolean mIsGoogleFitConnected = false;
    private boolean mIsMfpConnected = false;
    /**
     * Tracks whether the three Updatables are currently registered, so repeated onResume or
     * onPause calls add or remove each one at most once.
     */
    private boolean mUpdatableIsAdded;
    private final StartSyncObservable mStartSyncObservable;
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
    /**
     * All three Updatables do the same re-check, so the firmware option's shown and enabled state
     * is refreshed at sync start, on sync error and on sync success.
     */
    private final Updatable startSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            checkIfFirmwareOptionShouldBeDisplayed();
        }
    };
    private final Updatable errorSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            checkIfFirmwareOptionShouldBeDisplayed();
        }
    };
    private final Updatable successfulSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            checkIfFirmwareOptionShouldBeDisplayed();
        }
    };

    @Inject
    public SettingsPresenter(Context context, StartSyncObservable startSyncObservable, SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable, SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable) {
        super(context);
        mContext = context;
        mStartSyncObservable = startSyncObservable;
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
    }

    /**
     * Must run before any check or selection method, since they all call the view without a null
     * check.
     */
    public void setSettingsView(SettingsContract.View settingsView) {
        mSettingsView = settingsView;
    }

    @Override
    public void onResume() {
        if (!mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.addUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.addUpdatable(successfulSyncUpdatable);
            mStartSyncObservable.addUpdatable(startSyncUpdatable);
            mUpdatableIsAdded = true;
        }
    }

    @Override
    public void onPause() {
        if (mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.removeUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulSyncUpdatable);
            mStartSyncObservable.removeUpdatable(startSyncUpdatable);
            mUpdatableIsAdded = false;
        }
    }

    @Override
    public void checkIfFirmwareOptionShouldBeDisplayed() {
        boolean isBuildVersionLateralTrainer = "lateraltrainer".equals("lateraltrainer");
        // mPreferences is inherited from BasePresenter; a missing console flag counts as present,
        // and a missing update flag counts as no update.
        boolean hasConsole = mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", true);
        boolean isFirmwareUpdateAvailable = mPreferences.getBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", false);
        // The option appears only when all three conditions hold; once shown, its enabled state is
        // decided separately.
        if (isBuildVersionLateralTrainer && hasConsole && isFirmwareUpdateAvailable) {
            mSettingsView.showFirmwareUpdateOption();
            checkIfFirmwareOptionShouldBeDisabled();
        } else {
            mSettingsView.hideFirmwareUpdateOption();
        }
    }

    private void checkIfFirmwareOptionShouldBeDisabled() {
        // While a sync is in progress the option stays visible but disabled.
        boolean isSyncOngoing = mPreferences.getBoolean("SYNC_IN_PROGRESS", false);
        if(isSyncOngoing) {
            mSettingsView.disableFirmwareUpdateOption();
        } else {
            mSettingsView.enableFirmwareUpdateOption();
        }
    }

    @Override
    public void checkIfShouldShowMyFitnessPal(View view) {
        boolean isMaxxTrainer = "lateraltrainer".equals("maxtrainer");
        if(isMaxxTrainer) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAppVersion() {
        StringBuilder versionBuilder = new StringBuilder();
        try {
            // Flag 0 requests no extra package details; only versionName and versionCode are read.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // For example, versionName "2.1" and versionCode 45 produce "2.1 (45)".
            versionBuilder.append(pInfo.versionName).append(" (").append(pInfo.versionCode).append(")");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found the view is still called, just with no version text.
            versionBuilder.append("");
        }
        mSettingsView.showAppVersion(versionBuilder.toString());
    }

    @Override
    public void selectItem(int position, View view, SettingsFragment.SettingsListClickListener listener) {
        // The previous highlight is cleared first, so at most one row appears selected after each
        // tap.
        mSettingsView.clearItemSelections();
        // 4 is the Google Fit row, 7 the MyFitnessPal row
        if(position == 4) {
            handleGoogleFitClick(view, listener);
        } else if(position == 7) {
            handleMyFitnessPalClick(view, listener);
        } else {
            showListItemSelected(view);
        }
    }

    private void handleMyFitnessPalClick(View view, SettingsFragment.SettingsListClickListener listener) {
        showListItemSelected(view);
        listener.onMyFitnessPalClick(mIsMfpConnected);
    }

    private void showListItemSelected(View view) {
        // The highlight is shown only when the inherited mIsTablet is true; otherwise a tap only
        // triggers any row action.
        if (mIsTablet) {
            mSettingsView.showCurrentSelectedItem(view);
        }
    }

    private void handleGoogleFitClick(View view, SettingsFragment.SettingsListClickListener listener) {
        showListItemSelected(view);
        // While clicks are disabled a tap is highlighted but dropped; otherwise the listener gets
        // the cached connected flag.
        if(mGoogleFitClickEnable) {
            listener.onGoogleFitClick(mIsGoogleFitConnected);
        }
    }

    @Override
    public void checkIfGoogleFitConnected() {
        // The presenter registers itself before checking, so callbacks triggered by the connect
        // attempt below update this screen.
        mGoogleFitHelper.setOnUserFitnessServiceConnect(this);
        if (mGoogleFitHelper.isConnected()) {
            setGoogleFitConnectedValues();
        } else {
            // When not connected, clicks are disabled and a connection attempt starts; a later
            // callback re-enables clicks and sets the status.
            setGoogleFitDisconnectedValues();
        }
    }

    @Override
    public void checkIfMyFitnessPalConnected() {
        // The value cached here is what a later MyFitnessPal row tap passes to the listener; a
        // missing key counts as not connected.
        mIsMfpConnected = mPreferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false);
        if (mIsMfpConnected) {
            mSettingsView.showMfpConnectedStatus();
        } else {
            mSettingsView.showMfpNotConnectedStatus();
        }
    }

    @Override
    public void checkIfUnderArmourConnected() {
        String clientId = "YOUR_UNDER_ARMOUR_CLIENT_ID";
        String clientSecret = "YOUR_UNDER_ARMOUR_CLIENT_SECRET";

        // A new service is built on each call and only its connection status is read.
        AuthenticationService myService = new AuthenticationService(mContext, clientId, clientSecret);

        if (myService.isConnectedToUnderArmour()) {
            mSettingsView.showUnderArmourConnectedStatus();
        } else {
            mSettingsView.showUnderArmourNotConnectedStatus();
        }
    }

    @Override
    public void checkIfMultipleUserModeEnabled() {
        // 1 is single-user mode, 2 multiple-user mode
        int userModeSelected = mPreferences.getInt("USER_MODE_SELECTED", 1);
        // Any other stored value, including the default 1, leaves the view unchanged.
        if (userModeSelected == 2) {
            mSettingsView.showMultipleUserModeEnabled();
        }
    }

    @Override
    public void sendHelpEmail() {
        // Whatever the two repository queries return is handed to the email helper as is.
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        new SendEmailHelper(currentUser, mContext, deviceInfo).sendEmail();
    }

    @Override
    public void onDisconnectionError() {
        //do nothing
    }

    @Override
    public void onConnectionSuccessListener() {
        // Every callback outcome re-enables clicks; success, failure and disconnect differ only in
        // the connected flag and the status shown.
        mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
        mIsGoogleFitConnected = true;
        mSettingsView.showGoogleFitConnectedStatus();
    }

    @Override
    public void onConnectionFailedListener(int errorCode, int mResultIntent) {
        mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
        mIsGoogleFitConnected = false;
        mSettingsView.showGoogleFitNotConnectedStatus();
    }

    @Override
    public void onDisconnectedSuccess() {
        mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
        mIsGoogleFitConnected = false;
        mSettingsView.showGoogleFitNotConnectedStatus();
    }

    private void setGoogleFitConnectedValues() {
        mIsGoogleFitConnected = true;
        setGoogleFitClickEnable(GOOGLE_FIT_CLICK_ENABLE);
        mSettingsView.showGoogleFitConnectedStatus();
    }

    private void setGoogleFitDisconnectedValues() {
        mIsGoogleFitConnected = false;
        setGoogleFitClickEnable(GOOGLE_FIT_CLICK_DISABLE);
        // No argument object is passed here; the outcome arrives through the listener registered
        // in checkIfGoogleFitConnected.
        mGoogleFitHelper.connectWithGoogleFit(null);
    }

    private void setGoogleFitClickEnable(boolean googleFitClickEnable) {
        mGoogleFitClickEnable = googleFitClickEnable;
    }
}
