/*
 * Parses the 44-character hex package header into public numeric fields that callers read
 * directly. The sectorSize field then sets how many hex characters make up each following sector.
 * The constructor either fills every field or throws.
 */
package com.quamelia.otaupdater.otamanager.updatepackage;

import com.quamelia.otaupdater.otamanager.DataUtils;

import java.io.IOException;
import java.util.zip.CRC32;

import okio.ByteString;

public class Header {
    public long headerCrc;
    public long headerLength;
    public int machineClass;
    public int sectorSize;
    public long packageLength;
    public long packageCrc;

    /**
     * Counted in hex characters at two per byte, so the header spans 22 bytes.
     */
    final static protected int PACKAGE_HEADER_LENGTH = 44;

    /* The header is a 44 character hex string:
    *  CRC-32 (8), Header Length (8), Machine Class (4), Sector Size (4),
    *  Reserved (4), Package Length (8), Package CRC-32 (8)
    */
    Header(String headerBuffer) throws Exception {
        // This check runs before parsing so that every substring offset up to 44 stays in range. A
        // short read of the header fails here with an IOException.
        if (headerBuffer.length() != PACKAGE_HEADER_LENGTH) {

            throw new IOException("Unexpected header length");
        }

        try {
            parseValues(headerBuffer);
        } catch (Exception exception) {

            // Any failure while parsing is rethrown as a bare Exception, so its message and cause
            // do not reach the caller.
            throw new Exception();
        }
    }

    private void parseValues(String ints) throws Exception {
        headerCrc = DataUtils.getInvertedUInt32(ints.substring(0, 8));

        headerLength = DataUtils.getUInt32FromString(ints.substring(8, 16));

        machineClass = DataUtils.getUInt16FromString(ints.substring(16, 20));

        sectorSize = DataUtils.getUInt16FromString(ints.substring(20, 24));
        //skipping reserved ints   =   ints.substring(24, 28)

        packageLength = DataUtils.getUInt32FromString(ints.substring(28, 36));

        packageCrc = DataUtils.getInvertedUInt32(ints.substring(36, 44));

        //CRC32 of the header data is computed but not checked
        String headerVal = ints.substring(8, PACKAGE_HEADER_LENGTH);
        CRC32 crc32 = new CRC32();

        // The CRC covers characters 8 to 44, which is everything after the header CRC field. Those
        // 36 hex characters decode to 18 bytes.
        byte[] bytes = ByteString.decodeHex(headerVal).toByteArray();
        crc32.reset();
        crc32.update(bytes);
    }

    @Override
    public String toString() {
        String result = "Header CRC : " + headerCrc +
                "\nHeader Length : " + headerLength +
                "\nMachine Class : " + machineClass +
                "\nSector Size : " + sectorSize +
                "\nPackage Length : " + packageLength +
                "\nPackage CRC : " + packageCrc;
        return result;
    }

}
