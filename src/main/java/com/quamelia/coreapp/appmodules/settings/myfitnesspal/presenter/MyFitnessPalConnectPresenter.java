/*
 * Drives the connect screen from shared preferences. A stored SINGLE_DEFAULT_USER of -1 blocks
 * connecting, and a MY_FITNESS_PAL_DOWNLOAD flag remembers a trip to the store. The MyFitnessPal
 * app must be installed before authorization starts. Authorization runs through the SDK with
 * request code 2, and the activity result must come back through handleMfpAuthorizationResult. A
 * successful callback stores the tokens, starts the sync service and sets mMfpJustConnected, which
 * checkIfMyFitnessPalConnected reads on resume to close the screen. setConnectView and
 * setCurrentActivity must run first, because the checks call the view and authorization reads the
 * activity reference.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.myfitnesspal.android.sdk.MfpAuthError;
import com.myfitnesspal.android.sdk.MfpAuthListener;
import com.myfitnesspal.android.sdk.MfpWebError;
import com.myfitnesspal.android.sdk.MyFitnessPal;
import com.myfitnesspal.android.sdk.ResponseType;
import com.myfitnesspal.android.sdk.Scope;
import com.myfitnesspal.shared.utils.Ln;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.ConnectMyFitnessPalContract;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class MyFitnessPalConnectPresenter extends BasePresenter implements ConnectMyFitnessPalContract.Presenter {

    private ConnectMyFitnessPalContract.View mConnectView;
    private Activity mCurrentActivity;
    private MyFitnessPal mMyFitnessPal;
    /**
     * The SDK's authorize call receives the activity through this reference; get() returns null
     * once the activity has been collected.
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * Set only after credentials are saved. It is reset whenever a view is attached, so a newly
     * attached screen does not close at once.
     */
    boolean mMfpJustConnected = false;

    @Inject
    public MyFitnessPalConnectPresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setCurrentActivity(Activity activity){
        this.mCurrentActivity = activity;

        mActivityWeakReference = new WeakReference<>(mCurrentActivity);
    }

    public void setConnectView(ConnectMyFitnessPalContract.View view){
        mMfpJustConnected = false;
        this.mConnectView = view;
    }

    @Override
    public void checkIfShouldShowDisabledState() {
        // -1 is the default for an absent key, so a missing user and a stored -1 both dim the
        // button.
        if(mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1){
            mConnectView.showDisabledStateForSkipBehavior();
        }
    }

    @Override
    public void checkScreenBackgroundColor() {
        if(mIsTablet){
            mConnectView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
        }
    }

    @Override
    public void checkMfpAppInstallationStatus() {
        // True only between sending the user to the store and either confirming the reminder
        // dialog or finding the app still missing.
        boolean openMyFitnessPalWebPageIntent = mPreferences.getBoolean("MY_FITNESS_PAL_DOWNLOAD", false);
        if(openMyFitnessPalWebPageIntent){
            if(isAppInstalled("com.myfitnesspal.android")){
                mConnectView.showRememberToFinishConnectionDialog();
            }else{
                // The app is still missing after the store visit, so the flag is cleared and later
                // resumes do nothing here.
                mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", false).apply();
            }
        }
    }

    @Override
    public void getMyFitnessPalAppFromGooglePlay() {
        try {
            // Set before launching, so that onResume on the way back from the store can show the
            // reminder.
            mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", true).apply();
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.myfitnesspal.android");
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            myAppLinkToMarket.setData(uri);
            // mContext is the injected Context, which may not be an Activity; starting an activity
            // from a non-activity context needs this flag.
            myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(myAppLinkToMarket);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveMfpInstallationAppSetting() {
        mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", false).apply();
    }

    @Override
    public void connectToMfp() {
        if(mPreferences.getInt("SINGLE_DEFAULT_USER", -1) == -1){
            mConnectView.showDisabledDialogForSkipBehavior();
        }else {
            if(isAppInstalled("com.myfitnesspal.android"))
                connectWithMyFitnessPal();
            else
                mConnectView.showGetMfpAppDialog();
        }
    }

    /**
     * Reports the app as installed when getInstallerPackageName returns without throwing. The
     * platform throws IllegalArgumentException for an unknown package, and the catch turns that
     * into false.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean isAppInstalled = Boolean.FALSE;

        try {
            pm.getInstallerPackageName(uri);
            isAppInstalled = Boolean.TRUE;
        } catch (Exception e) {
            isAppInstalled = Boolean.FALSE;
        }
        return isAppInstalled;
    }

    /**
     * open myfitnesspal app for login with the app client id and get the token
     * */
    private void connectWithMyFitnessPal() {
        mMyFitnessPal = new MyFitnessPal("YOUR_MFP_CLIENT_ID");
        // Request code 2 must match the check in the fragment's onActivityResult, or the result
        // never reaches authorizeCallback.
        mMyFitnessPal.authorize(mActivityWeakReference.get(), 2, Scope.Diary, ResponseType.Token, mMyFitnessPalAuthorizationListener);
    }

    @Override
    public void handleMfpAuthorizationResult(int requestCode, int resultCode, Intent data) {
        // mMyFitnessPal stays null if connectWithMyFitnessPal never ran on this presenter
        // instance, so there is no pending request to complete.
        if(mMyFitnessPal != null)
            mMyFitnessPal.authorizeCallback(requestCode, resultCode, data);
        else
            mConnectView.showErrorConnectingMfpDialog();
    }

    /**
     * All three failure callbacks show the same error dialog; only onComplete changes stored
     * state.
     */
    final MfpAuthListener mMyFitnessPalAuthorizationListener = new MfpAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            Ln.d("AUTH onComplete!");
            // Bundle.getString returns null for a missing key, so an absent field is stored as
            // null.
            saveMyFitnessPalCredentials(values.getString("access_token"),
                    values.getString("refresh_token"),
                    values.getString("user_id"));

            startSyncingDataWithMfp();
        }

        @Override
        public void onMfpError(MfpAuthError error) {
            mConnectView.showErrorConnectingMfpDialog();
        }

        @Override
        public void onError(MfpWebError error) {
            Ln.d("AUTH onError!");
            Ln.d(error);
            error.printStackTrace();
            mConnectView.showErrorConnectingMfpDialog();
        }

        @Override
        public void onCancel(Bundle values) {
            Ln.d("AUTH onCancel!");
            mConnectView.showErrorConnectingMfpDialog();
        }

    };

    /**
     * Save the credentials given by my fitness pal once the user is logged in
     * */
    private void saveMyFitnessPalCredentials(String accessToken, String refreshToken, String userId){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("MY_FITNESS_PAL_CONNECTED", true);
        editor.putString("MY_FITNESS_PAL_TOKEN", accessToken);
        editor.putString("MY_FITNESS_PAL_REFRESH_TOKEN", refreshToken);
        editor.putString("MY_FITNESS_USER_ID", userId);
        editor.apply();
        // The next resume picks this up through checkIfMyFitnessPalConnected and closes the
        // screen.
        mMfpJustConnected = true;
    }

    public void startSyncingDataWithMfp(){
        FitAppsSyncDataService.startMyFitnessPalSync(mContext, mPreferences);
    }

    @Override
    public void checkIfMyFitnessPalConnected() {
        // Example: the auth activity returns, onActivityResult reaches onComplete, which sets the
        // flag, and the onResume that follows closes the screen.
        if(mMfpJustConnected)
            closeConnectionView();
    }

    private void closeConnectionView(){
        if(mIsTablet){
            mConnectView.closeConnectViewForTablets();
        }else{
            mConnectView.closeConnectViewForSmartphones();
        }
    }
}
