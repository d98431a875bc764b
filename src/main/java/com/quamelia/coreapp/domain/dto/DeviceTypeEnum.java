package com.quamelia.coreapp.domain.dto;

/**
 * The console models; the values are those of CURRENT_CONSOLE_PAIRED_KEY and of the device types stored as reference data.
 */
public enum DeviceTypeEnum {
    M7(0),
    M5(1),
    M5B(2),
    L5(3),
    L3(4);

    private final int mValue;

    DeviceTypeEnum(int value) {
        mValue = value;
    }

    public int getType() {
        return mValue;
    }
}
