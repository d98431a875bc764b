/*
 * Callback set for an OTA run. It reports connection changes with signal strength, name and MTU,
 * then start, console prompt, completion, errors, byte and sector progress, timing estimates and
 * package header details.
 */
package com.quamelia.otaupdater.otamanager;

public interface OTAStatusListener {
    void onDeviceConnected(int rssi, String name, int mtu );
    void onDeviceDisconnected();
    void onOTAProcessStart();
    void onConsolePromptShown();
    void onOTAProcessComplete();
    void onOTAError(OTAError errorType);
    void onDataTransferProgress(int currentBytes, int expectedBytes, int totalSectors);
    void onEstimatedSecondsPerSectorUpdate(float averageTimePerSector, int currentSector);
    void onPackageHeaderRead(String version, int headerLength, int numberOfSectors, int dataSize);
}
