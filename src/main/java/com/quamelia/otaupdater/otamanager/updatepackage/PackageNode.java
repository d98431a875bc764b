/*
 * Decodes one 36-character hex record from sector 0 that describes an image: its type, machine
 * class, extended data length, applied index, logical address, length and CRC. Parsing happens
 * once, in the constructor, and toString is used only for logging.
 */
package com.quamelia.otaupdater.otamanager.updatepackage;

import com.quamelia.otaupdater.otamanager.DataUtils;

public class PackageNode {
    int imageType;
    int machineClass;
    int extendedDataLength;
    int appliedIndex;
    long logicalAddress;
    long imageLength;
    long imageCRC;
    /**
     * This is set only at the end of parseValues, after every other field has been read.
     */
    boolean emptyImage = false;

    /*
    * A node is a 36 character hex string:
    *  Image Type (2), Machine Class (4), Extended Data Length (4), Applied Index (2),
    *  Logical Address (8), Image Length (8), Image CRC-32 (8)
    */
    public PackageNode(String readedStr) {
        // Exceptions are discarded here. A short or malformed string keeps whatever fields were
        // parsed before the failure and leaves the rest at zero. In that case emptyImage stays
        // false even if imageLength was read as 0.
        try {
            parseValues(readedStr);
        } catch (Exception e) {
        }

    }

    private void parseValues(String readedStr) throws Exception {

        // Offsets count hex characters at two per byte. Type and applied index are one byte each,
        // machine class and extended length are two, and the rest are four.
        imageType = DataUtils.getSingleByteValFromStr(readedStr.substring(0, 2));

        machineClass = DataUtils.getUInt16FromString(readedStr.substring(2, 6));
        extendedDataLength = DataUtils.getUInt16FromString(readedStr.substring(6, 10));
        appliedIndex = DataUtils.getSingleByteValFromStr(readedStr.substring(10, 12));

        logicalAddress = DataUtils.getUInt32FromString(readedStr.substring(12, 20));
        imageLength = DataUtils.getUInt32FromString(readedStr.substring(20, 28));

        imageCRC = DataUtils.getInvertedUInt32(readedStr.substring(28, 36));

        if (imageLength == 0) {//The 0 length means that this node empty and not contain data
            emptyImage = true;
        }

    }

    @Override
    public String toString() {
        String result = "\nImage Type : " + imageType +
                "\nMachine Class : " + machineClass +
                "\nExt Data Length : " + extendedDataLength +
                "\nApplied Index : " + appliedIndex +
                "\nLogical Address : " + logicalAddress +
                "\nimageLength : " + imageLength +
                "\nimageCRC : " + imageCRC +
                "\nis empty image : " + emptyImage;
        return result;
    }
}
