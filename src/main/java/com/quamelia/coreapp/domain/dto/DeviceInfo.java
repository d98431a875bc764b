/*
 * Mutable data holder for a paired console, created empty and filled through setters. The
 * identifier is a string that starts empty instead of null. The three int status fields start at 0
 * and the other references start as null. No field is validated or derived.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * The paired console.
 */
public class DeviceInfo {

    /**
     * Non-null from the start, so callers can read it before any identifier is set;
     * setUniqueIdentifier can still store null.
     */
    private String uniqueIdentifier = "";
    /**
     * Holds a DeviceType object rather than a DeviceTypeEnum constant, so it carries an int type
     * and a name.
     */
    private DeviceType deviceType;
    private String mcuFirmware;
    private String bleFirmware;
    private String manufacturer;
    private String productModel;
    /**
     * status, consoleStatus and lastSyncStatus are plain ints whose meanings are set outside this
     * class.
     */
    private int status;
    private int consoleStatus;
    private int lastSyncStatus;
    private DateTime lastSyncStatusDate;

    public DeviceInfo() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getMcuFirmware() {
        return mcuFirmware;
    }

    public void setMcuFirmware(String mcuFirmware) {
        this.mcuFirmware = mcuFirmware;
    }

    public String getBleFirmware() {
        return bleFirmware;
    }

    public void setBleFirmware(String bleFirmware) {
        this.bleFirmware = bleFirmware;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getConsoleStatus() {
        return consoleStatus;
    }

    public void setConsoleStatus(int consoleStatus) {
        this.consoleStatus = consoleStatus;
    }

    public int getLastSyncStatus() {
        return lastSyncStatus;
    }

    public void setLastSyncStatus(int lastSyncStatus) {
        this.lastSyncStatus = lastSyncStatus;
    }

    public DateTime getLastSyncStatusDate() {
        return lastSyncStatusDate;
    }

    public void setLastSyncStatusDate(DateTime lastSyncStatusDate) {
        this.lastSyncStatusDate = lastSyncStatusDate;
    }
}
