/*
 * Three fields carry the scan result to executeConnectionActionAccordingWithResult: mIsPaired once
 * a single console is read and stored, and mConsoles when several answered. Neither is set when
 * none answered or the read failed. A main-thread Handler hides the found snackbar after
 * FOUND_SNACKBAR_MILLIS. onPause drops that timer, and onResume starts it again while the hide is
 * still pending. Of this state, only the scanning flag goes into the saved instance state.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.ConsoleConnection;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for consoles. With one, pairs with it (reads and keeps its information); with several,
 * the user picks one from a list. The "found" snackbar comes first; when it goes, the screen moves
 * on to the user number or to the list.
 */
public class ConnectionWizardPresenter extends BasePresenter implements ConnectionWizardContract.Presenter,
        BLEDataProviderUtil.ConsoleScanListener, ConsoleConnection.Listener {

    /**
     * Bundle key under which only mIsScanning is saved. The pairing result and the console list
     * are not written to the Bundle.
     */
    private static final String IS_SCANNING = "IS_SCANNING";
    /** How long the "found" snackbar, which stays until hidden, is shown before the screen moves on. */
    private static final long FOUND_SNACKBAR_MILLIS = 2000;

    private final ConnectionWizardContract.View mView;
    private final BLEDataProviderUtil mBleDataProviderUtil;
    private final SyncProcessInteractor mSyncProcessInteractor;
    private boolean mIsScanning;
    private boolean mIsPaired;
    private ArrayList<ConsoleData> mConsoles;
    /**
     * Bound to the main looper, so mHideFoundSnackBar runs on the UI thread whatever thread posts
     * it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment the hide is posted until it runs. onPause removes the callback without
     * clearing this flag, and onResume reads it to decide whether to post the hide again.
     */
    private boolean mHideFoundSnackBarPending;
    private final Runnable mHideFoundSnackBar = new Runnable() {
        @Override
        public void run() {
            mHideFoundSnackBarPending = false;
            mView.hideSnackBar();
        }
    };

    public ConnectionWizardPresenter(Context context, ConnectionWizardContract.View view,
                                     BLEDataProviderUtil bleDataProviderUtil, SyncProcessInteractor syncProcessInteractor) {
        super(context);
        mView = view;
        mBleDataProviderUtil = bleDataProviderUtil;
        mSyncProcessInteractor = syncProcessInteractor;
    }

    /** The wizard starts from a quiet Bluetooth: no scan or console connection is left running. */
    @Override
    public void initBLECallbacksService() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager.sendBroadcast(new Intent(BLEDataProviderUtil.STOP_CONSOLE_SCAN));
        broadcastManager.sendBroadcast(new Intent(SyncProcessService.DISCONNECT_CONSOLE_TRAINER));
    }

    @Override
    public void startScan() {
        // All three result fields are reset before scanning, so a result from an earlier scan
        // cannot steer executeConnectionActionAccordingWithResult after a rescan.
        mIsScanning = true;
        mIsPaired = false;
        mConsoles = null;
        mView.hideConnectText();
        mBleDataProviderUtil.scanForConsoles(this);
    }

    @Override
    public void onConsolesFound(ArrayList<ConsoleData> consoles) {
        mIsScanning = false;
        // Three outcomes. With none, the empty state shows. With exactly one, the console is read
        // at once and the user is not asked. With two or more, the list is kept: for example,
        // three consoles leave mIsPaired false and mConsoles set, so the next step opens the list.
        if (consoles.isEmpty()) {
            mView.showNoConsoleFoundState();
        } else if (consoles.size() == 1) {
            // This presenter is the listener, so onConsoleRead or onError follows. mConsoles stays
            // null on this path.
            new ConsoleConnection(mContext).readConsole(consoles.get(0).getAddress(), this);
        } else {
            mConsoles = consoles;
            showFoundSnackBar();
        }
    }

    @Override
    public void onConsoleRead(DeviceInfo deviceInfo) {
        // The console is stored before mIsPaired is set, so the move to the user number comes
        // after the record is saved.
        mSyncProcessInteractor.saveConsoleData(deviceInfo);
        mIsPaired = true;
        showFoundSnackBar();
    }

    private void showFoundSnackBar() {
        mView.showSnackBar();
        mHideFoundSnackBarPending = true;
        mHandler.postDelayed(mHideFoundSnackBar, FOUND_SNACKBAR_MILLIS);
    }

    @Override
    public void onWorkoutsRead(DeviceInfo deviceInfo, List<Workout> workouts) {
    }

    @Override
    public void onError(int error) {
        // A busy console and bad data each get their own dialog, and any other code is shown as a
        // connection error. No error sets mIsPaired or mConsoles, so a later
        // executeConnectionActionAccordingWithResult does nothing.
        if (error == ConsoleConnection.ERROR_CONSOLE_BUSY) {
            mView.showConsoleBusyDialog();
        } else if (error == ConsoleConnection.ERROR_DATA) {
            mView.showSyncFailedDataAlert();
        } else {
            mView.showErrorConnectingDialog();
        }
    }

    @Override
    public void executeConnectionActionAccordingWithResult() {
        // Pairing is checked first and wins over the list. With neither set, the call does
        // nothing.
        if (mIsPaired) {
            mView.goToSelectUserNumberActivity();
        } else if (mConsoles != null) {
            mView.goToConsolesListActivity(mConsoles);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(IS_SCANNING, mIsScanning);
    }

    @Override
    public void restoreActivityStatus(Bundle savedInstanceState) {
        // Only an interrupted scan is restored, by showing the connecting UI and the spinner
        // again. A finished pairing or a list is not rebuilt from the Bundle.
        if (savedInstanceState.getBoolean(IS_SCANNING, false)) {
            mView.executeConnectionProcessUI();
            mView.showSpinnerFromRestoreInstance();
        }
    }

    /** The scan and the pairing end on their own within seconds: only the "found" snackbar waits on the screen. */
    @Override
    public void onResume() {
        if (mHideFoundSnackBarPending) {
            // The callback is removed before it is posted, so onResume leaves one hide queued. The
            // wait restarts at the full 2000 ms rather than the time left. For example, if the
            // screen pauses 1.5 s into the wait, the snackbar stays 2 s more after resuming.
            mHandler.removeCallbacks(mHideFoundSnackBar);
            mHandler.postDelayed(mHideFoundSnackBar, FOUND_SNACKBAR_MILLIS);
        }
    }

    @Override
    public void onPause() {
        // The pending hide is dropped while the screen is away. mHideFoundSnackBarPending stays
        // true, so onResume posts the hide again.
        mHandler.removeCallbacks(mHideFoundSnackBar);
    }

    @Override
    public void onStop() {
    }
}
