/*
 * Declares the callbacks a screen must supply so the update presenter can report connection,
 * package header, transfer progress, time estimates, completion and errors. `getContext` hands the
 * presenter the Android context it needs to reach the update service and start a transfer.
 */
package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware;

import android.content.Context;

import com.quamelia.otaupdater.otamanager.OTAError;

public interface ToolboxContract {
    interface View {

        Context getContext();

        void showConnecting();
        void showConnectedDeviceInfo(int deviceHash, String deviceFirmwareRevision, int pinInPreferences);
        void showPackageInfo(String packageRev, int totalSectors, int dataLengthPerSector, int totalBytesToSend);
        void showError(String error, OTAError errorCode);
        void showDeviceDisconnected();
        void showConsolePromptCue();
        void showConsolePromptTimedOut();
        void showTransferProgressUpdate(int percentage, int bytesSentSoFar, int totalBytesToSend,
                                        int currentSector);
        void showEstimatedTimeRemainingUpdate(int minRemaining);
        void showUpdateTransferStarted();
        void showUpdateTransferComplete();
    }
}
