/*
 * Turns the hex string for one sector into bytes and pads it to 4096 bytes with 0xFF. It then
 * stores the CRC-32 of the padded block as expectedCRC32.
 */
package com.quamelia.otaupdater.otamanager.updatepackage;

import android.util.Log;

import java.util.Arrays;
import java.util.zip.CRC32;

import okio.ByteString;

public class Sector {
    static final String TAG = "Sector";

    public byte[] sectorBytes;
    public long expectedCRC32;

    /**
     * Starts at 0 and is never changed in this class.
     */
    public int bytesRead = 0;

    public Sector(String readedStr, int iterationNumber) {
        try {
            ByteString byteString = ByteString.decodeHex(readedStr);
            sectorBytes = byteString.toByteArray();
        } catch (Exception ex) {
            Log.d(TAG, ex.getMessage());
            Log.d(TAG, "failed sector index: " + iterationNumber);
            // A string that cannot be decoded as hex stops construction here, and the exception
            // names the sector index.
            throw new IllegalArgumentException("Invalid sector data at index " + iterationNumber, ex);
        }

        CRC32 crc32 = new CRC32();

        //Pad a short sector up to 4096 bytes with 0xFF
        if (sectorBytes.length < 4096) {
            if (sectorBytes.length > 0) {
                Log.d(TAG, "last sector last byte: " + sectorBytes[sectorBytes.length - 1]);
            }
            byte[] filler = new byte[4096 - sectorBytes.length];
            for (int i = 0; i < filler.length; i++) {
                filler[i] = (byte) 0xFF;
            }
            sectorBytes = concat(sectorBytes, filler);
        }
        crc32.update(sectorBytes);
        // CRC32.getValue returns the 32-bit checksum as a non-negative long.
        expectedCRC32 = crc32.getValue();

    }


    /**
     * Returns a new array holding the bytes of the first array followed by the bytes of the second
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
