/*
 * Decides whether a machine's reported firmware is older than the version bundled for its machine
 * type. It compares the whole number after the last "R" in each version string, and
 * `firmwareNeedsUpdate` returns false for any machine name other than the two lateral types.
 */
package com.quamelia.otaupdater.otamanager.toolbox.updatefirmware;

public class OTAUpdaterAvailableFirmware {
    public static final String LATERAL_L3 = "LATERAL_L3";
    public static final String LATERAL_L5 = "LATERAL_L5";
    public static final String FIRMWARE_VERSION_SEPARATOR = "R";

    public static final String LATERAL_L3_NEW_FIRMWARE_VERSION = "H54_R5";
    public static final String LATERAL_L5_NEW_FIRMWARE_VERSION = "H55_R5";

    /**
     * Key of the intent extra that names the machine type.
     */
    public static final String CURRENT_MACHINE_TYPE = "CURRENT_MACHINE_TYPE";

    /**
     * For example, current "H54_R4" against target "H54_R5" parses to 4 and 5, so 4 < 5 returns
     * true, while an equal or higher number returns false.
     */
    public static boolean firmwareNeedsUpdate(String machineName, String currentFirmwareVersion) {

        switch (machineName) {
            case LATERAL_L3:
                return needFirmwareUpdate(currentFirmwareVersion, LATERAL_L3_NEW_FIRMWARE_VERSION);
            case LATERAL_L5:
                return  needFirmwareUpdate(currentFirmwareVersion, LATERAL_L5_NEW_FIRMWARE_VERSION);
            default:
                return false;
        }
    }

    private static boolean needFirmwareUpdate(String currentFirmwareVersion, String latestFirmwareVersion) {
        return getFirmwareVersionNumber(currentFirmwareVersion) < getFirmwareVersionNumber(latestFirmwareVersion);
    }

    /**
     * Takes the text after the last separator as the number, so "H55_R5" gives 5. A string with no
     * "R" counts as 0, which is below both targets, so it is reported as needing an update.
     */
    private static int getFirmwareVersionNumber(String firmwareVersion) {
        int versionNumber = 0;
        if (firmwareVersion.contains(FIRMWARE_VERSION_SEPARATOR)) {
            versionNumber = Integer.valueOf(firmwareVersion.substring(firmwareVersion.lastIndexOf(
                    FIRMWARE_VERSION_SEPARATOR) + 1));
        }
        return versionNumber;
    }

}
