/*
 * Sector 0 is read twice from the same hex string. The Sector constructor first turns it into
 * padded bytes with a CRC. Then parseValues reads the package CRC, the package length and four
 * node records.
 */
package com.quamelia.otaupdater.otamanager.updatepackage;

import com.quamelia.otaupdater.otamanager.DataUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Sector0Data extends Sector {

    long packageCrc;
    long packageLengthFromFirstNode;
    List<PackageNode> packageNodes = new ArrayList<>();


    /*
    * Sector 0 as a hex string:
    *  Package CRC-32 (0-8), Package Length from node 0 (8-16),
    *  then four 36 character nodes starting at offset 48
    */
    public Sector0Data(String readedStr, int expectedSize) throws IOException {
        // Java requires the super call to come first, so the hex is decoded and hashed before the
        // length check runs. Invalid hex therefore fails with IllegalArgumentException before any
        // length check.
        super(readedStr, 0);
        // expectedSize counts hex characters, which is twice the sector size in bytes.
        if (readedStr.length() != expectedSize) {
            throw new IOException("Unexpected sector length");
        }
        // Parse errors are dropped here, which can leave fewer than four nodes in packageNodes.
        try {
            parseValues(readedStr);
        } catch (Exception e) {

        }

    }

    private void parseValues(String string) throws Exception {

        packageCrc = DataUtils.getInvertedUInt32(string.substring(0, 8));
        packageLengthFromFirstNode = DataUtils.getUInt32FromString(string.substring(8, 16));

        // Characters 16 to 48 are skipped. The four 36-character nodes then follow back to back
        // and end at offset 192.
        packageNodes.add(new PackageNode(string.substring(48, 84)));
        packageNodes.add(new PackageNode(string.substring(84, 120)));
        packageNodes.add(new PackageNode(string.substring(120, 156)));
        packageNodes.add(new PackageNode(string.substring(156, 192)));

    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Package CRC : " + packageCrc +
                "\nPackage Length From First Node : " + packageLengthFromFirstNode);
        for (PackageNode packageNode : packageNodes) {
            stringBuilder.append(packageNode.toString());
        }

        return stringBuilder.toString();
    }
}
