package com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.FirmwareUpdateContract;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

/**
 * This class is in charge of executing all the business logic related to
 * update the firmware on the console when it's possible
 */
public class FirmwareUpdatePresenter extends BasePresenter implements FirmwareUpdateContract.Presenter {

    /**
     * Minimum battery level to update the firmware
     * on the connected console.
     */
    private static final int MINIMUM_BATTERY_LEVEL = 50;

    /**
     * Reference to the view to make some actions
     */
    private FirmwareUpdateContract.View mFirmwareUpdateView;

    /**
     * Reference to the sync successful broadcast observable to add and remove listeners.
     */
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;

    /**
     * Reference to the error sync broadcast receiver observable to add and remove listeners
     */
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;

    /**
     * Boolean to avoid add the updatable again to the observables. True when the
     * updatable was added and false if it wasn't added.
     */
    private boolean mUpdatableIsAdded;

    /**
     * Updatable to know if the communication with the console was not made properly.
     */
    private final Updatable errorSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            // Hide the dialog before switching state. Console-not-found labels the button with a
            // retry text, so the next tap checks the battery again instead of closing the screen.
            mFirmwareUpdateView.hideProgressDialog();
            mFirmwareUpdateView.showConsoleNotFoundState();
        }
    };

    /**
     * Updatable to know if the communication with the console
     * was made properly.
     */
    private final Updatable successfulSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            // A successful sync does not decide anything by itself. The stored availability flag
            // decides what happens next.
            checkUpdateStillValid();
        }
    };

    /**
     * Constructor in which all the dependencies are configured through dagger
     *
     * @param context                        The context of the Activity.
     * @param firmwareUpdateView             View that will be updated when process is executed
     * @param syncErrorBroadcastObservable   Sync error broadcast observable to add and remove the updatable.
     * @param syncSuccessfulBroadcastObservable Sync successful broadcast observable to add and remove the updatable.
     */
    public FirmwareUpdatePresenter(Context context,
                                   FirmwareUpdateContract.View firmwareUpdateView,
                                   SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                                   SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable) {
        super(context);

        mFirmwareUpdateView = firmwareUpdateView;
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
    }

    /**
     * Lifecycle method to initialize classes when Activity is resumed.
     */
    @Override
    public void onResume() {
        // The flag means each updatable is added at most once, even if onResume runs twice without
        // an onPause in between.
        if (!mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.addUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.addUpdatable(successfulSyncUpdatable);
            mUpdatableIsAdded = true;
        }
    }

    /**
     * Lifecycle method to remove listeners from classes when the activity
     * goes to background.
     */
    @Override
    public void onPause() {
        // Removes the listeners only if they were added, so an onPause with no earlier onResume
        // does nothing.
        if (mUpdatableIsAdded) {
            mSyncErrorBroadcastObservable.removeUpdatable(errorSyncUpdatable);
            mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulSyncUpdatable);
            mUpdatableIsAdded = false;
        }
    }

    /**
     * Method called by the view to check that battery is
     * enough and proceed to update the firmware
     */
    @Override
    public void checkBatteryLevelAndUpdateStillValid() {
        final IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver and the sticky ACTION_BATTERY_CHANGED filter, this returns the last
        // battery intent without registering anything, so there is nothing to unregister.
        final Intent batteryStatus = mContext.registerReceiver(null, batteryLevelFilter);

        // The raw EXTRA_LEVEL value is compared against 50. A missing extra reads as -1 and counts
        // as low battery. For example, 49 shows the low battery state and 50 proceeds.
        if (batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) < MINIMUM_BATTERY_LEVEL) {
            mFirmwareUpdateView.showLowBatteryState();
        } else {
            // The dialog opens before Bluetooth is enabled. It stays open until one of the sync
            // updatables hides it.
            mFirmwareUpdateView.showProgressDialog();
            mFirmwareUpdateView.enableBluetoothToCheckFirmwareVersion();
        }
    }

    /**
     * Based on the result of the communication with the console this method makes available the
     * option to update the firmware on the console or shows the information state specifying that
     * update is not available anymore.
     */
    private void checkUpdateStillValid() {
        mFirmwareUpdateView.hideProgressDialog();

        // The default is false, so a missing key also shows the not-available state. The activity
        // clears this same key after the update succeeds, so both places must use the same key.
        if (!mPreferences.getBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", false)) {
            mFirmwareUpdateView.showUpdateNotAvailableAnymoreState();
        } else {
            mFirmwareUpdateView.openToolboxSection();
        }
    }

}
