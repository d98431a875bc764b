package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardViewModel;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.appmodules.connection.selectusermode.view.SelectUserModeActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerConnectionWizardComponent;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class represents the view for the connection screen.
 */
public class ConnectionWizardActivity extends BaseActivity implements ConnectionWizardContract.View, SnackbarCallback, PermissionCallbacks, LocationSettingsUtil.LocationSettingsResponse {

    /**
     * When true, onCreate starts Bluetooth enabling at once, the same as tapping Connect.
     */
    public static final String START_CONNECTION = "START_CONNECTION";

    @BindView(R.id.parent_view_connection_activity)
    RelativeLayout mMainView;
    @BindView(R.id.main_text_view)
    TextView mTxtViewMain;
    @BindView(R.id.connection_card)
    CardView mConnectionCard;
    /**
     * This card is absent from some layouts, so every access to it checks for null.
     */
    @Nullable
    @BindView(R.id.connection_help_card)
    CardView mCardViewHelp;
    @BindView(R.id.progress_bar_connect_now)
    ProgressBar mConnectNowProgressBar;
    @BindView(R.id.connect_now_text_view)
    TextView mConnectNowTextView;
    @BindView(R.id.cwa_skip_text_view)
    TextView mTxtViewSkip;

    ConnectionWizardViewModel mConnectionWizardViewModel;

    @Inject
    ConnectionWizardPresenter mConnectionWizardPresenter;
    @Inject
    PermissionPresenter mPermissionPresenter;

    /**
     * Only the most recent snackbar is kept, so hideSnackBar can dismiss just that one.
     */
    private Snackbar mTempSnackbar;

    // set when leaving this screen to continue the connection flow
    private boolean mContinueConnectionProcess;

    /**
     * onCreate() an Android lifecycle method that will be called when the activity is initialized
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //layout
        setContentView(R.layout.activity_connection_wizard);

        //dependency injection
        setActivityGraph();

        //bind views
        ButterKnife.bind(this);

        //initialize BLE callbacks service
        initBLECallbacksService();

        //configure views
        configureViews();

        // Runs after injection and view binding, because the no-console state writes to bound
        // views.
        if (getIntent().getBooleanExtra("BACK_WITH_ERROR", false)) {
            showNoConsoleFoundState();
        }

        if (savedInstanceState == null && getIntent().getBooleanExtra(START_CONNECTION, false)) {
            Util.enableBluetooth(this);
        }

        // Restored last, once the presenter is injected and the views are bound.
        if (savedInstanceState != null) {
            mConnectionWizardPresenter.restoreActivityStatus(savedInstanceState);
        }

    }

    /**
     * Initialize the BLE Callbacks service
     * This service receives all the BLE Callbacks
     */
    private void initBLECallbacksService() {
        //view model to manage the state across orientation.
        mConnectionWizardViewModel = ViewModelProviders.of(this).get(ConnectionWizardViewModel.class);
        // The ViewModel survives rotation, so the flag keeps the BLE callbacks service from being
        // started again when the activity is recreated.
        boolean activityVisibleAndServiceHasAlreadyStartedAtAppStart = mConnectionWizardViewModel.mIsBLECallbacksServiceAlreadyStarted;
        if (!activityVisibleAndServiceHasAlreadyStartedAtAppStart) {
            mConnectionWizardPresenter.initBLECallbacksService();
        }
        // Set even when already true, so any later recreation of the same ViewModel skips the
        // start.
        mConnectionWizardViewModel.mIsBLECallbacksServiceAlreadyStarted = true;
    }

    /**
     * Set up the dependency injection graph for this activity
     */
    @Override
    protected void setActivityGraph() {
        // Must run before anything uses mConnectionWizardPresenter or mPermissionPresenter, since
        // both are injected here.
        DaggerConnectionWizardComponent.builder()
                .appComponent(getApplicationComponent())
                .connectionWizardModule(new ConnectionWizardModule(this))
                .build().inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mConnectionWizardPresenter.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        mConnectionWizardPresenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the bundle; restoreActivityStatus in
        // onCreate reads it back.
        mConnectionWizardPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        mConnectionWizardPresenter.onStop();
        super.onStop();
    }

    /**
     * Configure views
     */
    @Override
    protected void configureViews() {
    }

    // Handle Skip view when is clicked
    public void skipConnection(View view) {
        openSkipView();
    }

    // Handle Connect button when is clicked
    public void connectNowClick(View view) {
        Util.enableBluetooth(this);
    }

    /**
     * Hide Connect Now text view with animation
     */
    @Override
    public void hideConnectText() {
        Animation facdeoutTxtView = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_out_animation);
        // The listener hides the text when the fade-out ends and only then fades the spinner in,
        // so the two never overlap.
        facdeoutTxtView.setAnimationListener(hideConnectNowTextViewAnimationListener);
        mConnectNowTextView.startAnimation(facdeoutTxtView);
    }

    /**
     * Show spinner when activity resumes from restored state
     */
    @Override
    public void showSpinnerFromRestoreInstance() {
        // Switches straight to the spinner without animation, because the connection was already
        // in progress before recreation.
        mConnectNowTextView.setVisibility(View.GONE);
        mConnectNowProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fade in the progress bar with the spinner
     */
    @Override
    public void showSpinner() {
        Animation facdeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        facdeIn.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mConnectNowProgressBar.startAnimation(facdeIn);
    }

    /**
     * Show Snackbar on the bottom of the main view
     */
    @Override
    public void showSnackBar() {
        // The returned snackbar is kept so that hideSnackBar can dismiss it later.
        mTempSnackbar = showSnackBar(mMainView, R.string.conn_wizard_activity_found_toast_message, this, Snackbar.LENGTH_INDEFINITE, -1, -1);
    }

    @Override
    public void onActionClick(int actionResult) {
        // nothing to do here
    }

    @Override
    public void onSnackBarDissed() {
        // Dismissing the snackbar is what moves the flow on: the presenter picks the next step
        // from the connection result.
        mMainView.setVisibility(View.VISIBLE);

        mConnectionWizardPresenter.executeConnectionActionAccordingWithResult();
    }

    @Override
    public void onSnackBarShown() {
        // nothing to do here
    }


    /**
     * This method is called when a permission is granted.
     *
     * @param requestCode the code that represents the permission.
     */
    @Override
    public void permissionAccepted(int requestCode) {
        // The Bluetooth and permission request flow is closed before the UI is locked and scanning
        // starts.
        finishRequireBluetoothAndPermissions();
        executeConnectionProcess();
    }

    /**
     * This method is called when a permission is denied.
     *
     * @param requestCode       the code that represents the permission.
     * @param deniedPermissions the list of permissions denied
     */
    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        finishRequireBluetoothAndPermissions();
        // The dialog appears only when at least one permission was denied; its positive button
        // opens this app's settings page so the user can grant it there.
        if (deniedPermissions.size() > 0) {
            showPermissionsDialog((dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                ConnectionWizardActivity.this.startActivity(intent);
            }, R.string.app_name, R.string.location_permission_required_denied, this, R.string.settings_text, R.string.permission_dialog_negative_button_text, null, false);
        }
    }

    /**
     * This Method displays the required permission rationale to the user.
     *
     * @param actionCode  request code used when requesting the permissions.
     * @param permissions list of permissions needed.
     */
    @Override
    public void showRationale(final int actionCode, final String[] permissions, Action action) {
        // The positive button asks again for the same permissions with the same action code; the
        // negative button ends the request flow.
        showPermissionsDialog((dialog, which) -> mPermissionPresenter.requestPermission(permissions, actionCode), R.string.app_name, R.string.location_permission_required_rationale, this, R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text, (dialog, which) -> finishRequireBluetoothAndPermissions(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes 0 to 3 go to the permission presenter; any other code ends the request
        // flow without checking the results.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            default:
                finishRequireBluetoothAndPermissions();
                break;
        }
    }

    /**
     * This method is called when location is successfully requested and set up.
     */
    @Override
    public void OnLocationStatusSuccess() {
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    /**
     * This method is called when location is unavailable on the device.
     */
    @Override
    public void OnLocationStatusUnavailable() {
        // The flow is left open here; no scan starts and the request flow is not finished.
        showAlert(this, getString(R.string.airplane_mode_warning_title), getString(R.string.airplane_mode_warning_message), R.string.ok_button, null, false);
    }

    public void checkLocationSettingStatus() {
        checkLocationSettingsStatus(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the Bluetooth result, 1001 the location request result, and 1002 re-checks the
        // location settings from the start.
        switch (requestCode) {
            case Constants.REQUEST_ENABLE_BT:
                checkBluetoothRequest(resultCode);
                break;
            case LocationSettingsUtil.REQUEST_CHECK_SETTINGS:
                checkLocationRequest(resultCode);
                break;
            case 1002:
                checkLocationSettingStatus();
                break;
            default:
                break;
        }
    }

    private void checkLocationRequest(int resultCode) {
        // Any result other than RESULT_OK, including cancel, ends the request flow.
        if (resultCode == Activity.RESULT_OK) {
            mPermissionPresenter.requestAccessFineCoarseLocationPermission();
        } else {
            finishRequireBluetoothAndPermissions();
        }
    }

    private void checkBluetoothRequest(int resultCode) {
        // Bluetooth on leads to the location settings check, then the location permission, then
        // scanning.
        if (resultCode == Activity.RESULT_OK) {
            checkLocationSettingStatus();
        } else {
            finishRequireBluetoothAndPermissions();
        }
    }

    /**
     * This method is called when the required permission is granted.
     */
    private void executeConnectionProcess() {
        // The UI is locked before scanning starts, so the user cannot skip or start another
        // connection attempt mid-scan.
        executeConnectionProcessUI();
        //start scanner
        mConnectionWizardPresenter.startScan();
    }


    @Override
    public void executeConnectionProcessUI() {
        mTxtViewSkip.setEnabled(false);
        setHelpCardClickableValue(false);
        // The card is dimmed to 0.3 and made unclickable while the progress bar is fully opaque;
        // showConnectButton reverses all of this.
        mConnectionCard.setAlpha(.3f);
        mConnectNowProgressBar.setAlpha(1f);
        mConnectionCard.setClickable(false);
    }


    /**
     * Show Dialog when the console is busy so the user can retry the connection
     */
    @Override
    public void showConsoleBusyDialog() {

        // Cancel restores the connect button and re-enables skip and help; Retry starts again from
        // Bluetooth enabling.
        DialogInterface.OnClickListener mNegativeButton = (dialog, which) -> {
            // If cancel, then show connect button
            showConnectButton();
            setHelpCardClickableValue(true);
            mTxtViewSkip.setEnabled(true);
        };

        DialogInterface.OnClickListener mPositiveButton = (dialog, which) -> Util.enableBluetooth(ConnectionWizardActivity.this);

        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title), getString(R.string.conn_wizard_activity_busy_message), R.string.retry, android.R.string.cancel, mPositiveButton, mNegativeButton, false);
        }
    }

    /**
     * Show Dialog when the sync data failed.
     */
    @Override
    public void showSyncFailedDataAlert() {

        DialogInterface.OnClickListener mNegativeButton = (dialog, which) -> {
            // If cancel, then show connect button
            showConnectButton();
            setHelpCardClickableValue(true);
            mTxtViewSkip.setEnabled(true);
        };

        DialogInterface.OnClickListener mPositiveButton = (dialog, which) -> Util.enableBluetooth(ConnectionWizardActivity.this);

        // Same guard and buttons as the console busy dialog.
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title), getString(R.string.conn_wizard_activity_connection_sync_failed), R.string.retry, android.R.string.cancel, mPositiveButton, mNegativeButton, false);
        }
    }

    /**
     * Show Dialog when there is error connecting with the trainer
     */
    @Override
    public void showErrorConnectingDialog() {

        DialogInterface.OnClickListener mNegativeButton = (dialog, which) -> {
            // If cancel, then show connect button
            showConnectButton();
            mTxtViewSkip.setEnabled(true);
            setHelpCardClickableValue(true);
        };

        DialogInterface.OnClickListener mPositiveButton = (dialog, which) -> Util.enableBluetooth(ConnectionWizardActivity.this);

        // Same guard and buttons as the console busy dialog.
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title), getString(R.string.conn_wizard_activity_connection_to_trainer_error), R.string.retry, android.R.string.cancel, mPositiveButton, mNegativeButton, false);
        }
    }

    /**
     * Go to the select user mode activity on tablets, otherwise to the select user activity
     */
    @Override
    public void goToSelectUserNumberActivity() {
        mContinueConnectionProcess = true;

        if (mIsTablet) {
            openSelectUserModeActivity();
        } else {
            openSelectUserActivity();
        }
    }

    /**
     * Open the select user activity
     */
    private void openSelectUserActivity() {
        startActivity(new Intent(this, UserSelectActivity.class));
        // Finishes this activity and those below it in the task, so Back does not return to the
        // wizard.
        finishAffinity();
    }

    /**
     * Open the select user mode activity
     */
    private void openSelectUserModeActivity() {
        startActivity(new Intent(this, SelectUserModeActivity.class));
        finishAffinity();
    }

    @Override
    public void showNoConsoleFoundState() {
        setHelpCardClickableValue(true);
        showConnectButton();

        // no found console state
        mTxtViewMain.setText(R.string.conn_wizard_activity_no_found);
        mTxtViewMain.setTextColor(ContextCompat.getColor(this, R.color.conn_wizard_activity_no_bowflex_hvt_found));

        showConnectButton();
        mTxtViewSkip.setEnabled(true);
        mConnectNowTextView.setText(getString(R.string.conn_wizard_activity_try_again));
    }

    /**
     * Open the skip view
     */
    @Override
    public void openSkipView() {
        mContinueConnectionProcess = true;
        // This screen is not finished, so Back from the skip screen returns here.
        startActivity(new Intent(this, SkipWizardActivity.class));
    }


    /**
     * Goes to the consoles list activity.
     *
     * @param fullTrainerList the list of available consoles to connect
     */
    @Override
    public void goToConsolesListActivity(ArrayList<ConsoleData> fullTrainerList) {

        mContinueConnectionProcess = true;

        Intent intent = new Intent(this, SelectMachineActivity.class);
        // CLEAR_TOP together with finish below removes the wizard from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // The receiving screen must read the list with this same key.
        bundle.putParcelableArrayList("CONSOLE_TRAINER_LIST", fullTrainerList);
        intent.putExtras(bundle);

        startActivity(intent);

        finish();
    }

    /**
     * Hide snack bar
     */
    @Override
    public void hideSnackBar() {
        if (mTempSnackbar != null) {
            mTempSnackbar.dismiss();
        }
    }

    public void helpButtonClick(View v) {
        // This screen is not finished, so Back from help returns to the wizard.
        mContinueConnectionProcess = true;

        Intent intent = new Intent();
        intent.setClass(this, HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void showConnectButton() {
        mConnectionCard.setAlpha(1f);
        // Made transparent and GONE, so the bar neither shows nor takes layout space.
        mConnectNowProgressBar.setAlpha(0f);
        mConnectionCard.setClickable(true);

        // hide progress bar
        mConnectNowProgressBar.setVisibility(View.GONE);
        mConnectNowTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableTxtViewSkip() {
        mTxtViewSkip.setEnabled(true);
        setHelpCardClickableValue(true);
    }

    private void setHelpCardClickableValue(boolean isClickable) {
        // With no help card, this does nothing; otherwise enabled means full opacity and disabled
        // means 0.3, matching the dimmed connection card.
        if (mCardViewHelp != null) {
            mCardViewHelp.setClickable(isClickable);
        }
        if (mCardViewHelp != null && isClickable) {
            mCardViewHelp.setAlpha(1f);
        } else if (mCardViewHelp != null) {
            mCardViewHelp.setAlpha(.3f);
        }
    }

    //hide connectNowTextView after animation is completed and show spinner to represent connection
    // in progress
    private Animation.AnimationListener hideConnectNowTextViewAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mConnectNowTextView.setVisibility(View.GONE);
            showSpinner();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    //Make the progress bar visible when its fade in animation starts
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // The bar is made visible when the fade-in starts, so the fade can be seen.
            mConnectNowProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

}
