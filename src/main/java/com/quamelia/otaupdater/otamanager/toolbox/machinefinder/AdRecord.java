/*
 * Holds one advertising record parsed from a scan record: its length byte, its type, and its data
 * rendered twice, as space-separated signed decimals and as unpadded lowercase hex.
 */
package com.quamelia.otaupdater.otamanager.toolbox.machinefinder;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class AdRecord {

    public AdRecord(int length, int type, byte[] data) {
        try {
            new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mLength = length;
        mType = type;
        mDataString = ByteArrayToString(data);
        mHexDataString = ByteArrayToHexString(data);

        Log.d("DEBUG", "Length: " + length + " Type : " + type + " Data : " + ByteArrayToString(data));

    }


    public int mLength;
    public int mType;
    public String mDataString;
    public String mHexDataString;

    public static String ByteArrayToHexString(byte[] bytes) {
        final StringBuilder result = new StringBuilder(bytes.length * 2);
        // Masking with 0xFF gives 0 to 255, so no minus sign appears; values under 16 get one
        // digit, e.g. 0x0A gives "a ".
        for (byte b : bytes)
            result.append(Integer.toHexString(b & 0xFF) + " ");
        return result.toString();
    }

    public static String ByteArrayToString(byte[] ba) {
        StringBuilder hex = new StringBuilder(ba.length * 2);
        // Bytes print signed here, so 0xFF appears as -1.
        for (byte b : ba)
            hex.append(b + " ");

        return hex.toString();
    }

}
