package com.quamelia.coreapp.appmodules.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.baddates.view.BadDatesActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackBarUtil;
import com.quamelia.coreapp.util.SnackbarCallback;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * What every screen shares: its Dagger graph, the app font, snackbars and dialogs, the location
 * check of the Bluetooth flow, the start of a sync with the console, and the background timer:
 * back from the background with a paired console, outside the Bluetooth and permission flow, the
 * screen syncs on its own.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The sync the user asked for, or the one the app starts by itself. */
    public static final String MANUAL_SYNC = "MANUAL_SYNC";
    public static final String AUTOMATIC_SYNC = "AUTOMATIC_SYNC";

    private static final int SNACK_BAR_NO_INT_MESSAGE_VALUE = -1;

    @Inject
    BaseInteractor mBaseInteractor;
    @Inject
    LocationSettingsUtil mLocationSettingsUtil;
    @Inject
    StartSyncObservable mStartSyncObservable;
    @Inject
    protected boolean mIsTablet;
    @Inject
    protected SharedPreferences mPreferences;

    //Activities must implement this method to set the activity graph
    protected abstract void setActivityGraph();

    //Activities must implement this method to configure the views
    protected abstract void configureViews();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreApplication application = getCoreApplication();
        boolean backFromBackground = application.wasInBackground;
        application.stopActivityTransitionTimer();
        if (backFromBackground && !application.isRequiringBluetoothAndPermissions()
                && mPreferences != null && mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false)) {
            startAutomaticSyncProcess();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Bluetooth and permission screens pause this one without the app going away.
        if (!getCoreApplication().isRequiringBluetoothAndPermissions()) {
            getCoreApplication().startActivityTransitionTimer();
        }
    }

    protected AppComponent getApplicationComponent() {
        return getCoreApplication().getApplicationComponent();
    }

    private CoreApplication getCoreApplication() {
        return (CoreApplication) getApplication();
    }

    public Snackbar showSnackBar(View targetView, int resId, SnackbarCallback callback, int duration,
                                 int actionTextId, int actionColorId) {
        return SnackBarUtil.makeSnackBar(targetView, resId, null, callback, duration, actionTextId, actionColorId);
    }

    public Snackbar showSnackBar(View targetView, String message, SnackbarCallback callback, int duration,
                                 int actionTextId, int actionColorId) {
        return SnackBarUtil.makeSnackBar(targetView, SNACK_BAR_NO_INT_MESSAGE_VALUE, message, callback,
                duration, actionTextId, actionColorId);
    }

    /** Ends the Bluetooth and permission flow that Util.enableBluetooth started. */
    public void finishRequireBluetoothAndPermissions() {
        getCoreApplication().setRequiringBluetoothAndPermissions(false);
    }

    public void checkLocationSettingsStatus(Activity activity, LocationSettingsUtil.LocationSettingsResponse response) {
        mLocationSettingsUtil.checkLocationSettingsStatus(activity, response);
    }

    public void showPermissionsDialog(DialogInterface.OnClickListener positiveListener, int titleId,
                                      int messageId, Context context, int positiveTextId, int negativeTextId,
                                      DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .setCancelable(cancelable);
        if (messageId != 0) {
            builder.setMessage(messageId);
        }
        builder.show();
    }

    public void showAlert(Context context, String title, String message, int positiveTextId,
                          DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveTextId, positiveListener)
                .setCancelable(cancelable)
                .show();
    }

    public void showAlert(Context context, String title, String message, int positiveTextId, int negativeTextId,
                          DialogInterface.OnClickListener positiveListener,
                          DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .setCancelable(cancelable)
                .show();
    }

    /** The sync the user asked for, once Bluetooth, location and permission are in place. */
    public void startManualSyncProcess() {
        startSyncProcess(MANUAL_SYNC);
    }

    /** The sync the app starts by itself, as on coming back to it. */
    public void startAutomaticSyncProcess() {
        startSyncProcess(AUTOMATIC_SYNC);
    }

    private void startSyncProcess(String action) {
        // One sync at a time; the sync publishes its start itself.
        if (!mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            SyncProcessService.startSyncProcessService(this, action);
        }
    }

    /** Tells the user that workouts with impossible dates from the console were corrected. */
    public void showBadDatesActivity() {
        startActivity(new Intent(this, BadDatesActivity.class));
    }
}
