/*
 * Connects the Google Fit settings views to the shared Google Fit helper and preference store that
 * this presenter inherits from its base class. A connection view and a configuration view register
 * through setters. Their requests are forwarded to the helper, or to a sync service through an
 * intent. The constructor registers the presenter as the helper's alternative listener, so connect
 * and disconnect outcomes come back through the region methods. Those methods choose which view to
 * update, and on tablets they switch sections where phones return to settings. A missing or -1
 * "SINGLE_DEFAULT_USER" preference marks skip behavior, in which connecting only shows a dialog.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;

import javax.inject.Inject;

public class GoogleFitPresenter extends BasePresenter implements GoogleFitContract.Presenter, GoogleFitContract.AlternativeListener {

    private static final String TAG = "GoogleFitPresenter";

    private GoogleFitContract.ConnectionView mConnectionView;
    private GoogleFitContract.ConfigurationView mConfigurationView;

    @Inject
    public GoogleFitPresenter(final Context context){
        super(context);
        // The presenter is registered as a listener before any view is set, so helper callbacks
        // can arrive while mConnectionView is still null, which is why the connection callbacks
        // check for null.
        mGoogleFitHelper.setAlternativeListener(this);
    }

    @Override
    public void setConnectView(final GoogleFitContract.ConnectionView connectView) {
        mConnectionView = connectView;
    }

    @Override
    public void checkIfShouldShowDisabledState() {
        // getInt with a default of -1 treats an absent key the same as a stored -1, and both mean
        // skip behavior.
        if (mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1) {
            mConnectionView.showDisabledStateForSkipBehavior();
        }
    }

    @Override
    public void setConfigView(final GoogleFitContract.ConfigurationView settingsView){
        mConfigurationView = settingsView;
    }

    @Override
    public void connectFitnessService(final Activity activity) {
        //NOTE: If is Skip Behavior, should show a dialog instead of really connecting and authorizing Fit of Google
        if (mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1) {
            mConnectionView.showDisabledDialogForSkipBehavior();
        }
        else {
            // The text is hidden and the spinner shown before the helper starts connecting; the
            // success and failure callbacks later restore the button through showConnectButton.
            mConnectionView.hideConnectText();
            mGoogleFitHelper.connectWithGoogleFit(activity);
        }
    }
    @Override
    public void updateAuthProgressValue(final boolean value){
        // The fragment calls this with false once the sign-in activity returns, so the helper's
        // auth flag is cleared before any retry.
        mGoogleFitHelper.setAuthInProgress(value);
    }

    @Override
    public void retryConnection(final Activity activity){
        // Runs after the user approves sign-in and asks the helper to check the connection again;
        // the outcome comes back through the listener methods below.
        mGoogleFitHelper.googleFitIsConnected(activity);
    }

    @Override
    public void syncDataToGoogleFit(){
        // The sync work is queued before the screen changes, so it starts whichever layout is
        // active.
        startGoogleFitSyncDataService();
        if (mIsTablet) {
            //Show the configuration Section when using tablets
            mConfigurationView.showDisconnectGoogleFitSection();
        }
        else {
            //Return to Settings if using mobiles
            mConfigurationView.returnToSettingsSection();
        }
    }

    private void startGoogleFitSyncDataService() {
        final Intent googleFitSyncDataIntent = new Intent(mContext, FitAppsSyncDataService.class);
        // The action string tells FitAppsSyncDataService which sync to run when its enqueueWork
        // receives the intent.
        googleFitSyncDataIntent.setAction("com.quamelia.coreapp.syncservices.action.GOOGLEFIT");
        FitAppsSyncDataService.enqueueWork(mContext, googleFitSyncDataIntent);
    }

    @Override
    public void disconnectFitnessService() {
        mGoogleFitHelper.disconnectFitnessService();
    }


    @Override
    public void loadSwitches() {
        // Each switch defaults to true, so before the first save all three show as on.
        final boolean shouldSwitchCalories = mPreferences.getBoolean("GOOGLE_FIT_CALORIES", true);
        final boolean shouldSwitchHeartRate = mPreferences.getBoolean("GOOGLE_FIT_AVG_HEART_RATE", true);
        final boolean shouldSwitchRPM = mPreferences.getBoolean("GOOGLE_FIT_AVG_RPM", true);

        mConfigurationView.initSwitches(shouldSwitchCalories, shouldSwitchHeartRate, shouldSwitchRPM);
    }

    @Override
    public void saveCurrentSwitchesStateInPreferences(final boolean shouldSwitchCalories, final boolean shouldSwitchHeartRate, final boolean shouldSwitchRPM) {
        // apply commits asynchronously; the three keys must match the ones read in loadSwitches.
        final SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("GOOGLE_FIT_CALORIES", shouldSwitchCalories);
        editor.putBoolean("GOOGLE_FIT_AVG_HEART_RATE", shouldSwitchHeartRate);
        editor.putBoolean("GOOGLE_FIT_AVG_RPM", shouldSwitchRPM);
        editor.apply();
    }

    //region - GoogleFitContract.AlternativeListener
    @Override
    public void onConnectionSuccessListener() {
        //Test if view is null when called by alternative listener
        if (mConnectionView != null) {
            mConnectionView.showConnectButton();
            mConnectionView.onConnectionSuccess();
        }
    }

    @Override
    public void onConnectionFailedListener(final int errorCode, final int requestCode) {
        // For error code 4 the failure report is skipped and no error is shown; for any other code
        // the view reports the failure.
        if (mConnectionView != null && errorCode != 4) {
            mConnectionView.showConnectButton();
            mConnectionView.onConnectionFailed(errorCode, requestCode);
        }
        // Runs for every error code once a view is set, so the button is always restored, a second
        // time when the block above already ran.
        if (mConnectionView != null) {
            mConnectionView.showConnectButton();
        }
    }

    @Override
    public void onDisconnectedSuccess() {
        // Mirrors syncDataToGoogleFit: after a disconnect, tablets switch to the connect section
        // and phones leave for settings.
        if (mIsTablet) {
            //Shows the Connect section on tablets
            mConfigurationView.showConnectGoogleFitSection();
        }
        else {
            //Return to Settings
            mConfigurationView.returnToSettingsSection();
        }
    }

    @Override
    public void onDisconnectionError() {
        mConfigurationView.showDisconnectionError();
    }

    //endregion

}
