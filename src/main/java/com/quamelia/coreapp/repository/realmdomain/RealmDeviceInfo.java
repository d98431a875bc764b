/*
 * Holds the paired console's identity, firmware strings, maker and model, a link to its
 * RealmDeviceType row, three integer status codes and the time of the last sync status as a raw
 * long. Unlike the other rows here, it has no primary key and no DateTime wrapping.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;

/**
 * The paired console. There is at most one.
 */
public class RealmDeviceInfo extends RealmObject {

    private String uniqueIdentifier;
    private RealmDeviceType type;
    /**
     * Kept as text: if these hold dotted versions, string order puts 1.10 before 1.9, so compare
     * them parsed rather than with Realm string sorting.
     */
    private String mcuFirmware;
    private String bleFirmware;
    private String manufacturer;
    private String productModel;
    private int status;
    private int consoleStatus;
    private int lastSyncStatus;
    /**
     * Stored and returned as given; nothing here converts it to a date.
     */
    private long lastSyncStatusDate;

    public RealmDeviceInfo() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmDeviceType getType() {
        return type;
    }

    public void setType(RealmDeviceType type) {
        this.type = type;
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

    public long getLastSyncStatusDate() {
        return lastSyncStatusDate;
    }

    public void setLastSyncStatusDate(long lastSyncStatusDate) {
        this.lastSyncStatusDate = lastSyncStatusDate;
    }
}
