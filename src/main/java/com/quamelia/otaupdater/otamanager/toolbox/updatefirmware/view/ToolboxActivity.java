/*
 * Scans over Bluetooth for one machine type, connects to the chosen device and pushes a bundled
 * firmware package to it, showing progress and results. The machine type in the launching intent
 * fills a static map with a single version-to-package entry. That entry decides both the name
 * substring the scan looks for and the raw resource that is sent. Buttons and dialogs drive the
 * presenter, which calls back through the view methods to change the layout. Two flags,
 * update-in-progress and disconnect-to-close, gate back navigation and suppress the disconnected
 * layout while the screen is closing.
 */
package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.view;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quamelia.otaupdater.R;
import com.quamelia.otaupdater.otamanager.OTAError;
import com.quamelia.otaupdater.otamanager.toolbox.machinefinder.MachineFinder;
import com.quamelia.otaupdater.otamanager.toolbox.machinefinder.MachineFinderCallback;
import com.quamelia.otaupdater.otamanager.toolbox.machinefinder.MachineInfo;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.ToolboxContract;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.presenter.ToolboxPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware.CURRENT_MACHINE_TYPE;
import static com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware.LATERAL_L3;
import static com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware.LATERAL_L3_NEW_FIRMWARE_VERSION;
import static com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.OTAUpdaterAvailableFirmware.LATERAL_L5_NEW_FIRMWARE_VERSION;

public class ToolboxActivity extends AppCompatActivity
        implements MachineFinderCallback, ToolboxContract.View {

    private static final String TAG = ToolboxActivity.class.getSimpleName();

    /**
     * Request code sent with the location permission request and matched in
     * `onRequestPermissionsResult`.
     */
    private static final int REQUEST_CODE_FINE_LOCATION = 99;

    /**
     * Name substrings handed to the machine finder; which one is used follows from the selected
     * package version.
     */
    static final String LT3_NAME_SUBSTRING = "L3";
    static final String LT5_NAME_SUBSTRING = "L5";

    private Button bleConnectionButton;
    private Button updateButton;
    private TextView statusText;
    private TextView deviceInfoText;
    private LinearLayout preUpdateLayout;
    private TextView selectedUpdateText;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView timeRemainingText;
    private TextView psaText;

    private MachineFinder machineFinder;
    private ToolboxPresenter presenter;
    private List<String> machineNames;

    /**
     * Static: the firmware revision reported by the last connected device, compared with the
     * package key to warn before reinstalling the same version.
     */
    static String sExistingFirmwareVersion = "";

    /**
     * Static map from version string to raw resource id, holding at most one entry; it is cleared
     * and refilled in `getMachineTypeExtra`. Several methods read its first key through
     * `keySet().toArray()[0]`, so it must hold an entry before scanning, connecting or updating.
     */
    private static HashMap<String, Integer> updatePackageInfo = new HashMap<>();
    /**
     * Set when a transfer is started and cleared on completion, error or disconnect; while true
     * and connected, back navigation is refused.
     */
    private boolean mIsFirmwareUpdateInProgress;
    /**
     * Set only in `onBackPressed` just before disconnecting, so the disconnect callback leaves the
     * layout of a closing screen alone; nothing clears it afterwards.
     */
    private boolean mIsDisconnectionToCloseToolbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbox);

        getMachineTypeExtra();
        initViews();

        // Setting the Window Flags to prevent the Screen from locking
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        machineFinder = new MachineFinder(this);
        presenter = new ToolboxPresenter(this);

        bleConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBLEConnectionButtonClick();

            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Takes the single package entry: its key is the target version string, and its
                // value is the raw resource id sent to the device.
                final String packageKey = (String) updatePackageInfo.keySet().toArray()[0];
                final int packageResource = updatePackageInfo.get(packageKey);

                Log.i(TAG, "*** packageKey = " + packageKey);
                Log.i(TAG, "*** sExistingFirmwareVersion = " + sExistingFirmwareVersion);

                // When the device already reports the package's revision, a dialog asks before
                // reinstalling. OK starts the same update as the other branch; Cancel only closes
                // the dialog.
                if (packageKey.equals(sExistingFirmwareVersion)) {
                    AlertDialog dialog = new AlertDialog.Builder(ToolboxActivity.this, R.style.AlertDialogCustom).create();
                    dialog.setMessage(getString(R.string.already_up_to_date));
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_button),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Marked before starting so back presses are refused from the
                                    // first moment of the transfer.
                                    mIsFirmwareUpdateInProgress = true;

                                    presenter.beginUpdateWithPackage(packageResource);
                                }
                            });
                    dialog.show();

                } else {
                    mIsFirmwareUpdateInProgress = true;
                    presenter.beginUpdateWithPackage(packageResource);
                }

            }
        });

        // Tints the indeterminate spinner drawable; determinate progress is set separately through
        // `setProgress`.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.bfx_blue), PorterDuff.Mode.SRC_IN);

        // Requests location permission at launch; the result is ignored here, and `findDevices`
        // checks again before each scan.
        checkPermissions();
    }

    private void getMachineTypeExtra() {
        // Without extras the static map keeps whatever an earlier launch in the same process put
        // there.
        if (getIntent().getExtras() != null) {
            // Only one update package is kept; the first key is used as the selected package
            updatePackageInfo.clear();
            String machineType = getIntent().getExtras().getString(CURRENT_MACHINE_TYPE);
            // Any type other than `LATERAL_L3` gets the L5 package.
            if (machineType.equals(LATERAL_L3)) {
                updatePackageInfo.put( LATERAL_L3_NEW_FIRMWARE_VERSION, R.raw.lateral3_h54_r5);
            } else {
                updatePackageInfo.put(LATERAL_L5_NEW_FIRMWARE_VERSION, R.raw.lateral5_h55_r5);
            }
        }
    }

    private void initViews() {
        statusText = (TextView) findViewById(R.id.status_text);
        bleConnectionButton = (Button) findViewById(R.id.ble_button);
        selectedUpdateText = (TextView) findViewById(R.id.selected_update_text);
        deviceInfoText = (TextView) findViewById(R.id.device_info);
        progressText = (TextView) findViewById(R.id.progress_text);
        updateButton = (Button) findViewById(R.id.update_button);
        progressBar = (ProgressBar) findViewById(R.id.transfer_progress);
        timeRemainingText = (TextView) findViewById(R.id.time_remaining_text);
        preUpdateLayout = (LinearLayout) findViewById(R.id.pre_update_layout);
        psaText = (TextView) findViewById(R.id.psa_text);
    }

    /**
     * One button toggles between disconnecting and scanning; the show methods change its label to
     * match.
     */
    private void handleBLEConnectionButtonClick() {
        if (presenter.bleDeviceIsConnected()) {
            presenter.disconnectBleDevice();
        } else {
            findDevices();
        }
    }

    public void findDevices() {

        final BluetoothManager btManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

        // When permission is missing, `checkPermissions` requests it and the scan is skipped, so
        // the user must tap again after granting it.
        if (checkPermissions()) {
            if (btManager.getAdapter().isEnabled()) {
                statusText.setText(getString(R.string.scanning_status));
                statusText.setTextColor(getResources().getColor(R.color.bfx_white));
                // Hides both buttons during the scan; `showConnecting`, `showMachinePicker` or
                // `showDeviceDisconnected` restores the layout afterwards.
                bleConnectionButton.setVisibility(View.INVISIBLE);
                updateButton.setVisibility(View.GONE);
                machineNames = new ArrayList<>();

                defineMachineTypeToScan();

                // Results come back through `foundMachinesComplete` on this activity, passed as
                // the callback.
                machineFinder.findMachines(machineNames, 2, this);
            } else {
                // Prompt user to turn on Bluetooth.
                AlertDialog dialog = new AlertDialog.Builder(ToolboxActivity.this).create();
                dialog.setTitle(getString(R.string.bluetooth_not_available));
                dialog.setMessage(getString(R.string.turn_on_bluetooth));
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    private void defineMachineTypeToScan() {

        // The package key picks the scan target: the L3 version scans for names containing "L3",
        // and any other key scans for "L5".
        String machineType = (String) updatePackageInfo.keySet().toArray()[0];

        if (machineType.equals(LATERAL_L3_NEW_FIRMWARE_VERSION)) {
            machineNames.add(LT3_NAME_SUBSTRING);
        } else {
            machineNames.add(LT5_NAME_SUBSTRING);
        }
    }

    private boolean checkPermissions() {
        // Runtime permission checks apply only from Android 6.0; on older versions this returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final int permissionCheck = ContextCompat.checkSelfPermission(
                    ToolboxActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                // Asks for coarse location, which Bluetooth LE scanning requires on these Android
                // versions, then returns false so the caller does not scan yet.
                ActivityCompat.requestPermissions(
                        ToolboxActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_FINE_LOCATION);

                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a denial is handled, with a toast; a grant does nothing here, and scanning starts
        // on the next tap.
        if (requestCode == REQUEST_CODE_FINE_LOCATION &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(ToolboxActivity.this, R.string.permission_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Single results are ignored; only the complete list from `foundMachinesComplete` is used.
     */
    @Override
    public void foundMachine(MachineInfo machineInfo) {
    }

    @Override
    public void foundMachinesComplete(final List<MachineInfo> machineInfoArrayList) {
        // An empty result resets the screen to the disconnected layout and tells the user no
        // machines were found.
        if (machineInfoArrayList.size() > 0) {
            showMachinePicker(machineInfoArrayList);
        } else {
            showDeviceDisconnected();
            AlertDialog dialog = new AlertDialog.Builder(ToolboxActivity.this, R.style.AlertDialogCustom).create();
            dialog.setTitle(getString(R.string.scan_results));
            dialog.setMessage(getString(R.string.no_machines_found));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void connectToDevice() {
        presenter.connectToDeviceToUpdate(deviceAddress);
    }

    /**
     * Address that `connectToDevice` uses; set by `showMachinePicker` from the scan results or the
     * user's choice.
     */
    private String deviceAddress;

    public void showMachinePicker(final List<MachineInfo> machineInfoArrayList) {
        // A single match connects straight away without a picker.
        if (machineInfoArrayList.size() == 1) {
            deviceAddress = machineInfoArrayList.get(0).getAddress();
            showConnecting();
            connectToDevice();
        } else {
            CharSequence[] deviceAddresses = new CharSequence[machineInfoArrayList.size()];
            for (int i = 0; i < machineInfoArrayList.size(); i++) {
                deviceAddresses[i] =
                        machineInfoArrayList.get(i).getName() + " " + machineInfoArrayList.get(i).getAddress();
            }
            // Preselects the first entry to match checked item 0, so pressing OK without touching
            // the list connects to it.
            deviceAddress = machineInfoArrayList.get(0).getAddress();
            // Restores the scan button behind the dialog, so cancelling leaves a usable screen.
            showDeviceDisconnected();
            AlertDialog.Builder builder = new AlertDialog.Builder(ToolboxActivity.this,
                    R.style.RadioButtonStyle)
                    .setTitle(getString(R.string.scan_results))
                    .setSingleChoiceItems(deviceAddresses, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // `i` indexes the list in the same order as the labels built above.
                            deviceAddress = machineInfoArrayList.get(i).getAddress();
                            Log.i(TAG, "*** selected " + deviceAddress);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            showConnecting();
                            connectToDevice();
                        }
                    });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            dialog.show();

        }

    }

    @Override
    public void showConnecting() {
        statusText.setText(getString(R.string.connecting_status));
        statusText.setTextColor(getResources().getColor(R.color.bfx_white));
        bleConnectionButton.setVisibility(View.INVISIBLE);
        updateButton.setVisibility(View.GONE);
    }

    @Override
    public void showConnectedDeviceInfo(int deviceHash, String deviceFirmwareRevision, int pinInPreferences) {
        // Kept statically for the already-up-to-date comparison in the update button handler.
        sExistingFirmwareVersion = deviceFirmwareRevision;
        deviceInfoText.setText(getString(R.string.connected_device_info, deviceFirmwareRevision));
        statusText.setText(getString(R.string.connected_status));
        bleConnectionButton.setText(R.string.disconnect_button);
        preUpdateLayout.setVisibility(View.VISIBLE);
        bleConnectionButton.setBackgroundColor(getResources().getColor(R.color.bfx_light_gray));
        bleConnectionButton.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setText(R.string.begin_update);
        // Shows the version of the single package that will be sent.
        selectedUpdateText.setText(getString(R.string.update_info, updatePackageInfo.keySet().toArray()[0]));
    }

    @Override
    public void showPackageInfo(String packageRev, int totalSectors, int dataLengthPerSector, int totalBytesToSend) {
        // Ignores the header values and shows the selected package version again.
        selectedUpdateText.setText(getString(R.string.update_info, updatePackageInfo.keySet().toArray()[0]));
    }

    @Override
    public void showConsolePromptCue() {
        // Hides the progress bar and shows an instruction text; `showUpdateTransferStarted` brings
        // the bar back.
        updateButton.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(R.string.console_prompt_instruction);
        progressBar.setVisibility(View.INVISIBLE);
        psaText.setVisibility(View.GONE);
    }

    @Override
    public void showConsolePromptTimedOut() {
    }

    @Override
    public void showUpdateTransferStarted() {
        progressText.setText(R.string.calculating_estimated_time);
        progressBar.setVisibility(View.VISIBLE);
        psaText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.transfer_in_progress_status);
        bleConnectionButton.setText(R.string.abort_transfer_button);
        updateButton.setVisibility(View.GONE);
    }

    @Override
    public void showTransferProgressUpdate(int percentage, int bytesSentSoFar, int totalBytesToSend,
                                           int currentSector) {
        progressBar.setProgress(percentage);
    }

    @Override
    public void showEstimatedTimeRemainingUpdate(int minRemaining) {
        // The presenter truncates to whole minutes, so any estimate under 60 seconds arrives as 0
        // and is shown as less than a minute.
        if (minRemaining == 0) {
            progressText.setText(getString(R.string.less_than_minute_remaining));
        } else {
            progressText.setText(getString(R.string.estimated_time, minRemaining));
        }
    }

    @Override
    public void showUpdateTransferComplete() {
        // The transfer is over, so back navigation disconnects and leaves instead of being
        // refused.
        mIsFirmwareUpdateInProgress = false;
        statusText.setText(R.string.transfer_complete_status);
        timeRemainingText.setText("");
        bleConnectionButton.setText(getString(R.string.disconnect_button));
        bleConnectionButton.setBackgroundColor(getResources().getColor(R.color.bfx_light_gray));
        updateButton.setVisibility(View.GONE);
        progressText.setText(getString(R.string.ota_process_complete));
        // Resets progress so a later transfer starts from an empty bar.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        psaText.setVisibility(View.GONE);

        showUpdateCompletedDialog();
    }

    private void showUpdateCompletedDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ota_process_complete_dialog));
        builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // Reports success to the caller and leaves through `onBackPressed`, which
                // disconnects first if still connected, since the in-progress flag is already
                // cleared.
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public void showDeviceDisconnected() {

        // Skipped when the disconnect was started to close the screen, avoiding layout changes on
        // a finishing activity.
        if (!mIsDisconnectionToCloseToolbox) {

            // A disconnect ends any transfer, so back navigation is allowed again.
            mIsFirmwareUpdateInProgress = false;

            preUpdateLayout.setVisibility(View.INVISIBLE);
            selectedUpdateText.setText("");
            deviceInfoText.setText("");
            progressText.setText("");
            timeRemainingText.setText("");
            statusText.setText(R.string.not_connected_status);
            statusText.setTextColor(getResources().getColor(R.color.bfx_red));
            bleConnectionButton.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);
            bleConnectionButton.setText(R.string.scan_button);
            bleConnectionButton.setBackgroundColor(getResources().getColor(R.color.bfx_red));
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(0);
            psaText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage, OTAError errorCode) {
        // Clears the flag so the user can leave after a failed transfer.
        mIsFirmwareUpdateInProgress = false;
        AlertDialog dialog = new AlertDialog.Builder(ToolboxActivity.this).create();
        // Matches the message text against `FAILED_TO_CONNECT` to choose a connection-lost title;
        // other errors show their name in the title. The body text comes from
        // `OTAError.getErrorMessage` for every error.
        if (errorMessage.equals(OTAError.FAILED_TO_CONNECT.toString())) {
            dialog.setTitle(getString(R.string.conection_lost));
        } else {
            dialog.setTitle("OTA Error: " + errorMessage);
        }

        dialog.setMessage(OTAError.getErrorMessage(this, errorCode));
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Takes a `View` so it can act as a click handler; it behaves exactly like the back key.
     */
    public void closeToolboxClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Connected and idle: mark the close, disconnect, then leave. Connected during a transfer:
        // stay and show a toast. Not connected: leave normally.
        if (presenter.bleDeviceIsConnected() && !mIsFirmwareUpdateInProgress) {
            mIsDisconnectionToCloseToolbox = true;
            presenter.disconnectBleDevice();
            super.onBackPressed();
        } else if (presenter.bleDeviceIsConnected() && mIsFirmwareUpdateInProgress) {
            Toast.makeText(this, getString(R.string.back_navigation_not_allowed_during_firmware_update),
                    Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }
}
