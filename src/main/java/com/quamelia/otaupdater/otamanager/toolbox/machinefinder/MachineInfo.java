/*
 * Holds what one scan found about a device: name, address, RSSI kept as text, parsed advertising
 * records and the raw scan bytes. Instances sort by RSSI through compareTo.
 */
package com.quamelia.otaupdater.otamanager.toolbox.machinefinder;

import android.os.Parcel;

import java.util.List;

public class MachineInfo implements Comparable<MachineInfo> {

    /**
     * getMachineTypeName returns the first of these names for every instance.
     */
    public static final String MACHINE_NAME_TITAN = "Bowflex 3D Trainer";
    public static final String MACHINE_NAME_TC200 = "Nautilus TC 20";

    protected String mDeviceName, mDeviceAddress, mLastRssiString;

    protected List<AdRecord> mAdvertisingRecords;

    public List<AdRecord> getAdvertisingRecords() {
        return mAdvertisingRecords;
    }

    public void setAdvertisingRecords(List<AdRecord> mAdvertisingRecords) {
        this.mAdvertisingRecords = mAdvertisingRecords;
    }

    public MachineInfo(String deviceName, String deviceAddress, int rssi, List<AdRecord> records, byte[] scanRecordBytes) {
        mDeviceName = deviceName;
        mDeviceAddress = deviceAddress;
        mLastRssiString = Integer.toString(rssi);
        mAdvertisingRecords = records;
        this.scanRecordBytes = scanRecordBytes;
    }

    public byte[] getScanRecordBytes() {
        return scanRecordBytes;
    }

    byte[] scanRecordBytes;

    public String getAddress() { return mDeviceAddress; }

    public String getName() { return mDeviceName; }

    public String getLastRssi() { return mLastRssiString; }

    /**
     * Reads name, address and RSSI text from a three-element string array; records and scan bytes
     * stay null.
     */
    public MachineInfo(Parcel in) {
        String[] data = new String[3];
        in.readStringArray(data);
        mDeviceName = data[0];
        mDeviceAddress = data[1];
        mLastRssiString = data[2];
    }

    /**
     * Sorts ascending, so a weaker RSSI such as -80 comes before -50; RSSI text that is not a
     * number throws NumberFormatException.
     */
    @Override
    public int compareTo(MachineInfo another) {
        // Compares the RSSI text captured at construction as integer values.
        return Integer.valueOf(mLastRssiString).compareTo(Integer.valueOf(another.mLastRssiString));
    }


    public String getMachineTypeName() {
        return MACHINE_NAME_TITAN;
    }
}
