/*
 * Drives the user-number selection step of device pairing: it records the number the view reports
 * and persists it to preferences when confirmed. After a fixed delay it tells the view to show a
 * confirmation snackbar, unless a connection error has come in by then. It listens for connection
 * errors from the BLE helper and for sync success/error broadcasts only between onResume and
 * onPause. The pending snackbar task lives in a Handler that onPause cancels and onResume
 * re-queues. The selected index and an in-progress flag go through the instance-state Bundle, so a
 * recreated screen resumes the confirmed flow.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import javax.inject.Inject;

public class UserSelectPresenter extends BasePresenter implements UserSelectContract.Presenter,
        BLEDataProviderUtil.SelectUserReceiverResponseListener {

    /**
     * Delay in milliseconds before the confirmation snackbar; onResume re-queues with the full
     * value, so a pause/resume restarts the 6000 ms wait from the resume.
     */
    private static final int SCANNING_DURATION = 6000;
    /**
     * Bundle key for mSelectedIndex across recreation.
     */
    private static final String USER_SAVED_INDEX = "USER_SAVED_INDEX";
    /**
     * Bundle key for mIsSyncProcess across recreation.
     */
    private static final String IS_SYNC_PROCESS = "IS_SYNC_PROCESS";
    /**
     * Milliseconds between a connection error and the dialog appearing.
     */
    private static final int ERROR_DIALOG_DELAY = 1000;
    private final BLEDataProviderUtil mBleDataProviderUtil;
    private final UserSelectContract.View mView;
    private final SyncProcessInteractor mSyncProcessInteractor;
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
    /**
     * Number last reported by the view, 1 to 4 from the activity's buttons; 0 when nothing was
     * chosen or restored.
     */
    private int mSelectedIndex;
    /**
     * Set by a connection error and not cleared in this class; once true, a pending snackbar task
     * runs but shows nothing.
     */
    private boolean mErrorOrUnexpectedDisconnection;
    /**
     * True from selectUser until a connection error; saved in the Bundle so onRestoreInstanceState
     * can restart the flow.
     */
    private boolean mIsSyncProcess;
    private DeviceInfo mDeviceInfo;
    /**
     * Once true, later connection errors queue no further dialog.
     */
    private boolean mIsErrorDialogVisible;
    private final Handler mHandler;
    /**
     * Pending snackbar task; non-null from selectUser until the task runs, including while paused,
     * so onResume can re-queue it.
     */
    private Runnable mShowSnackBarRunnable;

    /**
     * Last outcome from the sync broadcasts, false until a success arrives; it only changes while
     * the updatables are registered, and the latest broadcast wins.
     */
    private boolean mIsPairingCompleted;

    private final Updatable errorUpdatable = new Updatable() {
        @Override
        public void update() {
            mIsPairingCompleted = false;
        }
    };

    private final Updatable successfulUpdatable = new Updatable() {
        @Override
        public void update() {
            mIsPairingCompleted = true;
        }
    };

    @Inject
    public UserSelectPresenter(Context context,
                               UserSelectContract.View view,
                               BLEDataProviderUtil bLEDataProviderUtil,
                               SyncProcessInteractor syncProcessInteractor,
                               SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                               SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable) {
        super(context);
        mView = view;
        mBleDataProviderUtil = bLEDataProviderUtil;
        mSyncProcessInteractor = syncProcessInteractor;
        mHandler = new Handler();
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
    }

    @Override
    public void onResume() {
        mBleDataProviderUtil.registerBroadcastReceivers(this);
        mSyncErrorBroadcastObservable.addUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.addUpdatable(successfulUpdatable);
        // Removing before posting keeps a single queued copy even if onResume runs twice without
        // onPause.
        if (mShowSnackBarRunnable != null) {
            mHandler.removeCallbacks(mShowSnackBarRunnable);
            mHandler.postDelayed(mShowSnackBarRunnable, SCANNING_DURATION);
        }
        checkIfShouldShowSingleUserModeDescription();
    }

    @Override
    public void checkIfShouldShowSingleUserModeDescription() {
        // Missing key reads as 1, so the description shows only when the stored mode is exactly 2.
        if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 2) {
            mView.showSingleUserModeDescription();
        }
    }

    @Override
    public void numberClick(int index) {
        mSelectedIndex = index;
    }

    @Override
    public void selectUser() {
        mIsSyncProcess = true;
        // Writes the number under both USER_INDEX and SINGLE_DEFAULT_USER before the timer starts.
        saveCurrentUserIndexInSharedPreferences();
        mView.hideConfirmUserNumberText();
        // Cancelling the old task means a repeated call, such as from onRestoreInstanceState,
        // leaves only the newest snackbar queued.
        if (mShowSnackBarRunnable != null) {
            mHandler.removeCallbacks(mShowSnackBarRunnable);
        }
        mShowSnackBarRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears the reference before anything else so a later onPause/onResume won't
                // remove or re-post a task that already ran.
                mShowSnackBarRunnable = null;
                if (!mErrorOrUnexpectedDisconnection) {
                    mView.showSnackBar(mSelectedIndex);
                }
            }
        };
        mHandler.postDelayed(mShowSnackBarRunnable, SCANNING_DURATION);
    }

    @Override
    public void checkIfShouldShow4or2UsersOptions() {
        // Only the first stored device info is checked; when none exists the view keeps all four
        // options.
        mDeviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        if(mDeviceInfo != null) {
            DeviceType deviceType = mDeviceInfo.getDeviceType();
            // Compares numeric type codes: an L3, M5 or M5B device hides options three and four.
            if (deviceType.getType() == DeviceTypeEnum.L3.getType() || deviceType.getType() == DeviceTypeEnum.M5.getType()
                    || deviceType.getType() == DeviceTypeEnum.M5B.getType()) {
                mView.show2UserOptionsUI();
            }
        }
    }

    private void saveCurrentUserIndexInSharedPreferences() {
        SharedPreferences.Editor editor = mPreferences.edit();

        editor.putInt("USER_INDEX", mSelectedIndex);
        editor.putInt("SINGLE_DEFAULT_USER", mSelectedIndex);
        editor.apply();
    }

    @Override
    public void deleteConsoleData() {
        mSyncProcessInteractor.deleteConsoleData();
    }

    @Override
    public void saveDefaultDevicePreference() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("HAS_CONSOLE_DEVICE_SET", true);
        editor.apply();
    }

    @Override
    public boolean isSuccessfulPairing() {
        return mIsPairingCompleted;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(USER_SAVED_INDEX, mSelectedIndex);
        outState.putBoolean(IS_SYNC_PROCESS, mIsSyncProcess);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Missing keys give 0 and false, which skip both branches below.
        mSelectedIndex = savedInstanceState.getInt(USER_SAVED_INDEX, 0);
        mIsSyncProcess = savedInstanceState.getBoolean(IS_SYNC_PROCESS, false);

        if (mSelectedIndex > 0) {
            mView.updateUserSelectedUi(mSelectedIndex);
        }

        // A confirmed flow in progress locks the view and re-runs selectUser, which rewrites
        // preferences and restarts the 6000 ms timer; the view does not start the sync service
        // again here.
        if (mIsSyncProcess) {
            mView.selectUserClickedChangeUI();
            selectUser();
        }
    }

    @Override
    public void onPause() {
        mBleDataProviderUtil.unregisterBroadcastReceivers(this);
        mSyncErrorBroadcastObservable.removeUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulUpdatable);
        // Only the queued callback is cancelled; the reference is kept so onResume can post it
        // again.
        if (mShowSnackBarRunnable != null) {
            mHandler.removeCallbacks(mShowSnackBarRunnable);
        }
    }

    @Override
    public void onReceiverConnectionErrorResponse() {
        mErrorOrUnexpectedDisconnection = true;
        // Clearing this stops a later restore from restarting the confirmed flow after a failure.
        mIsSyncProcess = false;
        showUnableToConnectDialog();
    }

    private void showUnableToConnectDialog() {
        // The outer check avoids queuing once the dialog is up; several errors within 1000 ms can
        // still each queue a task.
        if (!mIsErrorDialogVisible) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked when the task runs, so of several queued tasks only the first
                    // shows the dialog.
                    if (!mIsErrorDialogVisible) {
                        mView.showUnableToConnectDialog();
                        mIsErrorDialogVisible = true;
                    }
                }
            }, ERROR_DIALOG_DELAY);
        }
    }
}
