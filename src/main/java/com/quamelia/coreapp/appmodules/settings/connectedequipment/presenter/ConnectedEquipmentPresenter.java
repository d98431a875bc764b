/*
 * Loads the stored device info for the view and follows sync progress through three observables:
 * sync started, sync error and sync success. The listeners are added in onResume and removed in
 * onPause, so the view hears sync events only while resumed; setView must be called before
 * onResume because every callback writes to mView. A successful sync reloads the console details,
 * and forgetDevice runs the database helper's forget-device drop and resets the preferences unless
 * the SYNC_IN_PROGRESS preference is set.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

/**
 * The paired console: its details, the state of a sync started from here or elsewhere, and
 * forgetting it, which drops the users' data and the preferences so that a new pairing starts
 * clean.
 */
public class ConnectedEquipmentPresenter extends BasePresenter {

    /** What the connected equipment section shows. */
    public interface ConnectedEquipmentView {

        void showConsole(DeviceInfo deviceInfo);

        void showNoConsole();

        void showSyncInProgress();

        void showSyncFinished(boolean successful);
    }

    /**
     * Each observable pairs with one of the Updatable fields below; removeUpdatable needs the very
     * instances given to addUpdatable, which is why they are kept as fields.
     */
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorObservable;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulObservable;
    private final StartSyncObservable mStartSyncObservable;
    private ConnectedEquipmentView mView;

    private final Updatable mSyncStartedUpdatable = new Updatable() {
        @Override
        public void update() {
            mView.showSyncInProgress();
        }
    };

    private final Updatable mSyncErrorUpdatable = new Updatable() {
        @Override
        public void update() {
            mView.showSyncFinished(false);
        }
    };

    /**
     * After a successful sync the console is reloaded, so the view shows the stored device info as
     * it stands after that sync.
     */
    private final Updatable mSyncSuccessfulUpdatable = new Updatable() {
        @Override
        public void update() {
            mView.showSyncFinished(true);
            loadConsole();
        }
    };

    public ConnectedEquipmentPresenter(Context context,
                                       SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorObservable,
                                       SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulObservable,
                                       StartSyncObservable startSyncObservable) {
        super(context);
        mSyncErrorObservable = syncErrorObservable;
        mSyncSuccessfulObservable = syncSuccessfulObservable;
        mStartSyncObservable = startSyncObservable;
    }

    public void setView(ConnectedEquipmentView view) {
        mView = view;
    }

    /**
     * With no stored device info the view shows no console and its sync state is left untouched;
     * with device info, a sync flagged in preferences is also shown as running, so reopening the
     * screen mid-sync restores that state.
     */
    public void loadConsole() {
        DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        if (deviceInfo == null) {
            mView.showNoConsole();
        } else {
            mView.showConsole(deviceInfo);
            if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
                mView.showSyncInProgress();
            }
        }
    }

    public void onResume() {
        mStartSyncObservable.addUpdatable(mSyncStartedUpdatable);
        mSyncErrorObservable.addUpdatable(mSyncErrorUpdatable);
        mSyncSuccessfulObservable.addUpdatable(mSyncSuccessfulUpdatable);
        loadConsole();
    }

    public void onPause() {
        mStartSyncObservable.removeUpdatable(mSyncStartedUpdatable);
        mSyncErrorObservable.removeUpdatable(mSyncErrorUpdatable);
        mSyncSuccessfulObservable.removeUpdatable(mSyncSuccessfulUpdatable);
    }

    /** Not while a sync runs. */
    public void forgetDevice() {
        // Reads the same SYNC_IN_PROGRESS flag as loadConsole; while it is set, the call returns
        // at once and the view gets no feedback.
        if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            return;
        }
        mDatabaseHelper.dropDatabaseDataForForgetDeviceFunctionality();
        // Preferences are reset only after the database data is dropped, and the view is then told
        // there is no console without a reload.
        Preferences.resetPreferences(mPreferences);
        mView.showNoConsole();
    }
}
