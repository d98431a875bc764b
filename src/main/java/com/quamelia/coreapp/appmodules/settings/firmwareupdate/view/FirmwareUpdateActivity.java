package com.quamelia.coreapp.appmodules.settings.firmwareupdate.view;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.FirmwareUpdateContract;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.presenter.FirmwareUpdatePresenter;
import com.quamelia.coreapp.appmodules.settings.firmwareupdate.viewmodel.FirmwareUpdateViewModel;
import com.quamelia.coreapp.dependencyinjection.components.DaggerFirmwareUpdateComponent;
import com.quamelia.coreapp.dependencyinjection.modules.FirmwareUpdateModule;
import com.quamelia.coreapp.global.Constants;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.Util;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.view.ToolboxActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Restores its visible state from the ViewModel on every resume. It drives the Bluetooth, location
 * settings and location permission steps itself, and receives the update screen's result.
 */
public class FirmwareUpdateActivity extends BaseActivity implements FirmwareUpdateContract.View, PermissionCallbacks, LocationSettingsUtil.LocationSettingsResponse {

    /**
     * Constants used to determine which state is currently displayed
     * in the UI and update the view if they error state needs to be
     * displayed until user taps in the proceed button.
     */
    private static final short LOW_BATTERY_STATE = 1;
    /**
     * These values are stored in the ViewModel's mCurrentState and compared in
     * checkCurrentScreenState, so each must stay distinct.
     */
    private static final short UPDATE_NO_NEEDED_STATE = 2;
    private static final short CONSOLE_NOT_FOUND_STATE = 3;

    /**
     * Constant value to identify the module returning a result from
     * Toolbox library.
     */
    public static final int TOOLBOX_OPERATION_RESULT = 1230;

    /**
     * View model holding the state of the screen
     */
    private FirmwareUpdateViewModel mFirmwareUpdateViewModel;

    /**
     * Progress dialog showing that something is executing in background
     */
    private ProgressDialog mProgressDialog;

    /**
     * Reference to the presenter to notify when the user taps
     * in the update firmware button
     */
    @Inject
    FirmwareUpdatePresenter mFirmwareUpdatePresenter;

    /**
     * Injected fields cannot be private, because the members injector assigns them directly.
     */
    @Inject
    PermissionPresenter mPermissionPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.text_view_firmware_update_title)
    TextView mTxtViewFirmwareTitle;

    @BindView(R.id.text_view_firmware_update_description)
    TextView mTxtViewFirmwareDescription;

    @BindView(R.id.text_view_continue)
    TextView mTxtViewContinue;

    @BindView(R.id.container_error)
    ScrollView mScrollViewContainerError;

    @BindView(R.id.toolbar_title)
    TextView mTxtViewToolbarTitle;

    @BindView(R.id.container_scroll_information)
    ScrollView mScrollViewContainerInformation;

    @BindView(R.id.button_proceed_firmware_update)
    CardView mBtnProceedFirmwareUpdate;

    @BindView(R.id.text_view_stop_console)
    TextView mTxtViewStopConsole;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_update);

        // Binding has to follow setContentView, because the bound views only exist after the
        // layout is inflated.
        ButterKnife.bind(this);
        // Injection happens here, before onResume uses the presenter.
        setActivityGraph();


        // The ViewModel outlives configuration changes, so the dialog, button and state flags
        // survive rotation. It must be obtained before configureViews, which reads it.
        mFirmwareUpdateViewModel = ViewModelProviders.of(this).get(FirmwareUpdateViewModel.class);

        // Proceed to configure all the views
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        DaggerFirmwareUpdateComponent.builder()
                .appComponent(getApplicationComponent())
                .firmwareUpdateModule(new FirmwareUpdateModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void configureViews() {
        setupToolbar();
        setupFirmwareUpdateButton();
        configureScrollView();
    }

    /**
     * This method is executed to know if the firmware update button needs to be visible or not in the screen
     */
    private void setupFirmwareUpdateButton() {
        // Restores the proceed button after recreation if it had already been revealed.
        if (mFirmwareUpdateViewModel.mIsFirmwareUpdateButtonContinueVisible) {
            showProceedFirmwareUpdateButton();
        }
    }

    /**
     * Setup the scroll view to know when it
     * reached the bottom so the button can be displayed
     */
    private void configureScrollView() {
        // The button appears once the information has been scrolled to the end. Nothing in this
        // class hides it again afterwards.
        mScrollViewContainerInformation.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (mScrollViewContainerInformation != null) {
                            // Check if scroll reached the bottom so we can display the button for proceed.
                            if (scrollReachedBottom()) {
                                showProceedFirmwareUpdateButton();
                            }
                        }
                    }
                });
    }

    /**
     * Method in charge of configure and add the back button in the action bar
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        mTxtViewToolbarTitle.setText(getString(R.string.firmware_update_activity_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Every menu item is reported as handled, not only the home button.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are registered before the state is restored, so a sync result that arrives
        // right away finds the view ready.
        mFirmwareUpdatePresenter.onResume();

        // When the activity is resumed we need to check
        // the current state to set it or restore the
        // last screen shown.
        checkCurrentScreenState();

        // Check if the progress dialog is displayed
        // to re-start again
        checkProgressDialogState();

        checkIfScrollViewInformationIsAlreadyFullyVisible();
    }

    private void checkIfScrollViewInformationIsAlreadyFullyVisible() {
        Handler handler = new Handler();
        // The delay lets the check run after layout. The scroll listener never fires when the
        // content fits without scrolling, so this is the only way the button appears in that case.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (scrollReachedBottom()) {
                    showProceedFirmwareUpdateButton();
                }
            }
        }, 250);
    }

    /**
     * @return True if scroll reached the bottom, false otherwise.
     */
    private boolean scrollReachedBottom() {
        // The content counts as fully seen when its bottom is no lower than the visible window's
        // lower edge. For example, child bottom 1800 with height 1200 and scrollY 600 gives 1800
        // <= 1800, which is true.
        return mScrollViewContainerInformation.getChildAt(0).getBottom() <= (mScrollViewContainerInformation.getHeight() + mScrollViewContainerInformation.getScrollY());
    }

    /**
     * Method launched to set visible the button to continue with the firmware update
     */
    private void showProceedFirmwareUpdateButton() {
        // The flag is set together with the visibility, so a recreated screen shows the button
        // again.
        mFirmwareUpdateViewModel.mIsFirmwareUpdateButtonContinueVisible = true;
        mBtnProceedFirmwareUpdate.setVisibility(View.VISIBLE);
    }

    /**
     * Checking if the progress dialog needs to be created again
     */
    private void checkProgressDialogState() {
        // mProgressDialog is only null on a fresh instance. This reopens a dialog that was open
        // before recreation without stacking a second one on a live instance.
        if (mFirmwareUpdateViewModel.mIsProgressDialogOpen && mProgressDialog == null) {
            showProgressDialog();
        }
    }

    /**
     * Configures the view with the current state in which was the view
     * before been put in background.
     */
    private void checkCurrentScreenState() {
        // Re-running the show method rewrites the same state and labels. Any value other than the
        // three constants leaves the layout as inflated.
        switch (mFirmwareUpdateViewModel.mCurrentState) {
            case LOW_BATTERY_STATE:
                showLowBatteryState();
                break;
            case UPDATE_NO_NEEDED_STATE:
                showUpdateNotAvailableAnymoreState();
                break;
            case CONSOLE_NOT_FOUND_STATE:
                showConsoleNotFoundState();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mFirmwareUpdatePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ViewModel flag is kept, so a recreated screen reopens the dialog on resume.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        // The flag is set before showing, so recreation while waiting reopens the dialog.
        mFirmwareUpdateViewModel.mIsProgressDialogOpen = true;

        mProgressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);
        mProgressDialog.setTitle(getString(R.string.firmware_update_progress_dialog_title));
        mProgressDialog.setMessage(getString(R.string.firmware_update_progress_dialog_description));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // The flag is cleared even when no dialog exists, so a later resume will not reopen it.
        mFirmwareUpdateViewModel.mIsProgressDialogOpen = false;

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLowBatteryState() {
        // Update current state
        mFirmwareUpdateViewModel.mCurrentState = LOW_BATTERY_STATE;

        // The label set below on mTxtViewContinue decides what the proceed button does: ok_button
        // closes the screen, any other text runs the checks again.
        mScrollViewContainerError.setVisibility(View.VISIBLE);
        mScrollViewContainerInformation.setVisibility(View.GONE);
        mTxtViewFirmwareTitle.setText(getString(R.string.firmware_update_low_battery_title));
        mTxtViewFirmwareDescription.setText(getString(R.string.firmware_update_low_battery_description));
        mTxtViewContinue.setText(getString(R.string.ok_button));
    }

    @Override
    public void showUpdateNotAvailableAnymoreState() {
        // Update current state
        mFirmwareUpdateViewModel.mCurrentState = UPDATE_NO_NEEDED_STATE;

        mScrollViewContainerError.setVisibility(View.VISIBLE);
        mScrollViewContainerInformation.setVisibility(View.GONE);
        mTxtViewFirmwareTitle.setText(getString(R.string.firmware_update_no_needed_title));
        mTxtViewFirmwareDescription.setText(getString(R.string.firmware_update_no_needed_description));
        mTxtViewContinue.setText(getString(R.string.ok_button));
    }

    @Override
    public void showConsoleNotFoundState() {
        // Update current state
        mFirmwareUpdateViewModel.mCurrentState = CONSOLE_NOT_FOUND_STATE;

        mScrollViewContainerError.setVisibility(View.VISIBLE);
        mScrollViewContainerInformation.setVisibility(View.GONE);
        mTxtViewFirmwareTitle.setText(getString(R.string.firmware_update_console_disconnected_title));
        mTxtViewFirmwareDescription.setText(getString(R.string.firmware_update_console_disconnected_description));
        // A retry label makes the next tap repeat the battery check and the sync.
        mTxtViewContinue.setText(getString(R.string.firmware_update_retry));
    }

    /**
     * On click method configured to handle the click
     * on the button for proceed with the firmware update
     */
    @OnClick(R.id.button_proceed_firmware_update)
    public void proceedFirmwareUpdateButtonClick() {
        // Check if we need to close the dialog or if we need to check
        // again the conditions for proceed to update the firmware
        if (mTxtViewContinue.getText().equals(getString(R.string.ok_button))) {
            // This branch runs only while the label equals ok_button, which is set by the low
            // battery and not-available states.
            finish();
        } else {
            // The information state and the console-not-found state both end up here.
            mFirmwareUpdatePresenter.checkBatteryLevelAndUpdateStillValid();
        }
    }

    @Override
    public void openToolboxSection() {
        Intent toolboxIntent = new Intent(this, ToolboxActivity.class);
        toolboxIntent.putExtra("CURRENT_MACHINE_TYPE", getCurrentMachineType());
        // The result comes back in onActivityResult under TOOLBOX_OPERATION_RESULT.
        startActivityForResult(toolboxIntent, TOOLBOX_OPERATION_RESULT);
    }

    /**
     * Method it's used to determine which code send to Toolbox
     * to identify the type of console paired.
     *
     * @return Machine type of current console paired.
     */
    private String getCurrentMachineType() {
        // A missing key defaults to 4 and gives "LATERAL_L3". Any other stored value, such as 5 or
        // 0, gives "LATERAL_L5".
        int currentConsole = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 4);
        String machineType;

        if (currentConsole == 4) {
            machineType = "LATERAL_L3";
        } else {
            machineType = "LATERAL_L5";
        }

        return machineType;
    }

    /**
     * When the Bluetooth is disabled this method enables it
     * to execute the process to update the firmware on the console.
     */
    @Override
    public void enableBluetoothToCheckFirmwareVersion() {
        Util.enableBluetooth(this);
    }

    /**
     * Permission have been accepted and the call the manual sync through service
     * is made again.
     */
    @Override
    public void permissionAccepted(int requestCode) {
        // The requirement flow is closed before the sync is started again.
        finishRequireBluetoothAndPermissions();

        // Resume data sync process, try again.
        startManualSyncProcess();
    }

    /**
     * Used to close and exit from the manual sync operation flow
     * when permission is not granted and manual sync can't be executed.
     */
    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        // Close manual syncing operation.
        finishRequireBluetoothAndPermissions();

        // A dialog appears only if at least one permission is listed as denied. An empty list just
        // ends the flow.
        if (deniedPermissions.size() > 0) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User selected to go to settings, send the intent.
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name opens this app's own details
                    // page in system settings.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    settingsIntent.setData(uri);
                    startActivity(settingsIntent);
                }
            };

            showPermissionsDialog(listener,
                    R.string.app_name,
                    R.string.location_permission_required_denied,
                    this,
                    R.string.settings_text,
                    R.string.permission_dialog_negative_button_text,
                    null,
                    false);
        }
    }

    /**
     * This method is called to check if is necessary
     * to show an explanation for the permission.
     */
    @Override
    public void showRationale(final int actionCode, final String[] permissions, Action action) {
        // The retry reuses actionCode, so its result is handled by the same case in
        // onRequestPermissionsResult.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User selected OK, send permission requests, again.
                mPermissionPresenter.requestPermission(permissions, actionCode);
            }
        };

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User cancelled the dialog. Let's deny the action then.
                finishRequireBluetoothAndPermissions();
            }
        };

        showPermissionsDialog(listener,
                R.string.app_name,
                R.string.location_permission_required_rationale,
                this,
                R.string.permission_dialog_ok_button_text,
                R.string.permission_dialog_negative_button_text,
                cancelListener,
                false);
    }

    /**
     * Method which handles the result of the permission: it checks
     * if the permission was correctly assigned.
     *
     * @param requestCode  requestCode for the permission request.
     * @param permissions  permissions which were requested
     * @param grantResults results of the permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Check the requestCode
        switch (requestCode) {
            // These are the cases for permission request,
            // we just need to handle these cases.
            case 0:
            // Only request codes 0 to 3 go on to the permission presenter. Any other code ends the
            // flow.
            case 1:
            case 2:
            case 3:
                // Check whether the requested permissions were granted
                mPermissionPresenter.checkGrantedPermission(grantResults,
                        permissions,
                        requestCode);
                break;

            // This case shouldn't happen, however if for some reason it happens,
            // just close and exit.
            default:
                finishRequireBluetoothAndPermissions();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TOOLBOX_OPERATION_RESULT must not equal 1, 1001 or 1002, or toolbox results would be
        // routed to the wrong handler. Other codes are ignored.
        switch (requestCode) {
            case Constants.REQUEST_ENABLE_BT:
                checkBluetoothRequest(resultCode);
                break;
            case LocationSettingsUtil.REQUEST_CHECK_SETTINGS:
                checkLocationRequest(resultCode);
                break;
            // This code re-runs the location settings check whatever resultCode is.
            case 1002:
                checkLocationSettingStatus();
                break;
            case TOOLBOX_OPERATION_RESULT:
                handleToolboxResult(resultCode);
                break;
        }
    }

    /**
     * Handles the result returned from the
     * section of updating the firmware on the console.
     *
     * @param resultCode value of the result received.
     */
    private void handleToolboxResult(int resultCode) {
        // Any result other than RESULT_OK keeps the screen open and leaves the flag set, so the
        // update is still offered.
        if (resultCode == RESULT_OK) {
            // Set the boolean in shared preferences to false
            // since the firmware is already updated, so
            // that the user won't have to click button again.
            mPreferences.edit()
                    .putBoolean("LATERALX_FIRMWARE_UPDATE_AVAILABLE", false)
                    .apply();

            // Close the activity after user finished updating
            // the firmware.
            finish();
        }
    }

    /**
     * Method called to know if we need to continue the flow
     * or close and cancel everything else.
     *
     * @param resultCode result received from the prompt which appears to request turn on the
     *                   location settings.
     */
    private void checkLocationRequest(int resultCode) {
        // Declining ends the flow. Accepting moves on to the location permission request.
        if (resultCode != RESULT_OK) {
            finishRequireBluetoothAndPermissions();
        } else {
            mPermissionPresenter.requestAccessFineCoarseLocationPermission();
        }
    }

    /**
     * Handles the request that asks the user to turn on the Bluetooth on the device.
     *
     * @param resultCode Value of the user selection when device asks for permission
     *                   to turn on the Bluetooth.
     */
    private void checkBluetoothRequest(int resultCode) {
        // The steps run in order: Bluetooth, then location settings, then location permission.
        // Declining at any step ends the flow.
        if (resultCode != RESULT_OK) {
            finishRequireBluetoothAndPermissions();
        } else {
            // Request the user to turn on the Location in order to be Ble ready
            // for getting the device.
            checkLocationSettingStatus();
        }
    }

    /**
     * Checks the status of the Location Settings, reporting the result
     * to this activity as LocationSettingsResponse.
     */
    public void checkLocationSettingStatus() {
        // This activity is passed as both the context and the listener, so the outcome arrives in
        // the OnLocationStatus callbacks below.
        checkLocationSettingsStatus(this, this);
    }

    /**
     * LocationSettingsResponse
     */

    @Override
    public void OnLocationStatusSuccess() {
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    @Override
    public void OnLocationStatusUnavailable() {
    }
}
