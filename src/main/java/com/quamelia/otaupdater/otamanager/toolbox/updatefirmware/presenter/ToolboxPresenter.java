/*
 * Relays update-service events to the screen, and screen actions back to the service. The service
 * is obtained lazily on the first connect request, so `connectToDeviceToUpdate` must run before
 * `beginUpdateWithPackage` or `disconnectBleDevice`. A connection flag is set on connect and
 * cleared on disconnect or any error, and the screen reads it through `bleDeviceIsConnected`.
 */
package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.presenter;

import com.quamelia.otaupdater.otamanager.OTAError;
import com.quamelia.otaupdater.otamanager.OTAStatusListener;
import com.quamelia.otaupdater.otamanager.OTAUpdateService;
import com.quamelia.otaupdater.otamanager.toolbox.updatefirmware.ToolboxContract;

public class ToolboxPresenter implements OTAStatusListener {

    private ToolboxContract.View view;
    private OTAUpdateService rxOTAUpdateManager;
    /**
     * True only between `onDeviceConnected` and the next disconnect or error callback; starts
     * false.
     */
    private boolean bleConnectionOpen;

    public ToolboxPresenter(ToolboxContract.View view) {
        bleConnectionOpen = false;
        this.view = view;
    }

    public void connectToDeviceToUpdate(String deviceAddress) {
        // Reuses one service across reconnects, registering this presenter as its status listener.
        if (rxOTAUpdateManager == null) {
            rxOTAUpdateManager = OTAUpdateService.getInstance(view.getContext(), this);
        }
        rxOTAUpdateManager.connectToDevice(deviceAddress);
    }

    public void beginUpdateWithPackage(int resource) {
        rxOTAUpdateManager.beginOTAUpdate(view.getContext(), resource);
    }

    public boolean bleDeviceIsConnected() {
        return bleConnectionOpen;
    }

    public void disconnectBleDevice() {
        rxOTAUpdateManager.disconnectDevice();
    }

    @Override
    public void onPackageHeaderRead(String packageRev, int totalSectors, int dataLengthPerSector, int totalBytesToSend) {
        view.showPackageInfo(packageRev, totalSectors, dataLengthPerSector, totalBytesToSend);
    }

    @Override
    public void onDeviceConnected(int deviceHash, String deviceFirmwareRevision, int pinInPreferences) {
        bleConnectionOpen = true;
        view.showConnectedDeviceInfo(deviceHash, deviceFirmwareRevision, pinInPreferences);
    }

    @Override
    public void onConsolePromptShown() {
        view.showConsolePromptCue();
    }

    @Override
    public void onOTAProcessStart() {
        view.showUpdateTransferStarted();
    }

    @Override
    public void onDataTransferProgress(int bytesSentSoFar, int totalBytesToSend, int sector) {
        // Multiplies before dividing so integer division does not truncate to zero: 512 of 2048
        // bytes gives 51200 / 2048 = 25 percent.
        int progress = (bytesSentSoFar * 100) / totalBytesToSend;
        view.showTransferProgressUpdate(progress, bytesSentSoFar, totalBytesToSend, sector);
    }

    @Override
    public void onEstimatedSecondsPerSectorUpdate(float estSecondsPerSector, int remainingSectors) {
        // Converts seconds to whole minutes with truncation: 3.0 s per sector with 50 sectors left
        // is 150 / 60 = 2.5, passed on as 2.
        int minRemaining = (int)((estSecondsPerSector * (float)(remainingSectors)/60.0f));
        view.showEstimatedTimeRemainingUpdate(minRemaining);
    }

    @Override
    public void onOTAProcessComplete() {
        view.showUpdateTransferComplete();
    }

    @Override
    public void onDeviceDisconnected() {
        bleConnectionOpen = false;
        view.showDeviceDisconnected();
    }

    @Override
    public void onOTAError(OTAError errorCode) {
        // An error is treated as a lost connection, so the next button tap starts a new scan
        // instead of a disconnect.
        bleConnectionOpen = false;
        view.showError(errorCode.toString(), errorCode);
    }

}
