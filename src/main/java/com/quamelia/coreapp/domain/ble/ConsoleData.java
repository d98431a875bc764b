package com.quamelia.coreapp.domain.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamelia.coreapp.global.Constants;

/**
 * A console found by a scan: its name, its address and how strong its signal was.
 */
public class ConsoleData implements Parcelable {

    private final String mName;
    private final String mAddress;
    private final int mRssi;

    public ConsoleData(String name, String address, int rssi) {
        mName = name;
        mAddress = address;
        mRssi = rssi;
    }

    protected ConsoleData(Parcel in) {
        mName = in.readString();
        mAddress = in.readString();
        mRssi = in.readInt();
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * The signal as a percentage, from -100 dBm (0) to -50 dBm (100), rounded down to one of the
     * levels SIGNAL_WEAK, SIGNAL_MEDIUM and SIGNAL_STRONG, or 0.
     */
    public int getSignalLevel() {
        int percent = Math.max(0, Math.min(100, 2 * (mRssi + 100)));
        if (percent >= Constants.SIGNAL_STRONG) {
            return Constants.SIGNAL_STRONG;
        } else if (percent >= Constants.SIGNAL_MEDIUM) {
            return Constants.SIGNAL_MEDIUM;
        } else if (percent >= Constants.SIGNAL_WEAK) {
            return Constants.SIGNAL_WEAK;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mAddress);
        dest.writeInt(mRssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConsoleData> CREATOR = new Creator<ConsoleData>() {
        @Override
        public ConsoleData createFromParcel(Parcel in) {
            return new ConsoleData(in);
        }

        @Override
        public ConsoleData[] newArray(int size) {
            return new ConsoleData[size];
        }
    };
}
