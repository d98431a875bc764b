/*
 * Checks how FWUpdate reads a bundled firmware resource into a header and 4096-byte sectors. Each
 * sector's stored CRC32 must match its bytes, and the last sector is padded with 0xFF. The
 * header's length and CRC must cover only the real data. A second test feeds a copy cut after two
 * whole sectors, through a Context whose Resources return that copy, and expects no empty third
 * sector.
 */
package com.quamelia.otaupdater.otamanager.updatepackage;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.quamelia.otaupdater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.CRC32;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FWUpdateTest {

    @Test
    public void bundledPackageReadsIntoHeaderAndSectorsWhoseCrcsMatch() throws Exception {
        // Only the resource id is given here; the file is read later by readFileHeader through the
        // Context passed to it.
        FWUpdate update = new FWUpdate(R.raw.lateral3_h54_r5);

        update.readFileHeader(RuntimeEnvironment.getApplication());

        assertEquals(4096, update.header.sectorSize);
        assertEquals(0x54, update.header.machineClass);
        assertEquals(3, update.sectors.size());
        CRC32 content = new CRC32();
        long contentLength = 0;
        for (Sector sector : update.sectors) {
            assertEquals(4096, sector.sectorBytes.length);
            CRC32 crc = new CRC32();
            crc.update(sector.sectorBytes);
            assertEquals(crc.getValue(), sector.expectedCRC32);
            // Adds a whole sector each time: 3 × 4096 = 12288, less 2048 bytes of padding gives
            // the 10240 the header must hold.
            contentLength += 4096;
        }
        // the last sector holds half its size of data and is padded with 0xFF
        Sector last = update.sectors.get(2);
        assertEquals((byte) 0xFF, last.sectorBytes[4095]);
        content.update(update.sectors.get(0).sectorBytes);
        content.update(update.sectors.get(1).sectorBytes);
        // Only the first 2048 bytes of the last sector are data, so the package CRC runs over 4096
        // + 4096 + 2048 bytes.
        content.update(last.sectorBytes, 0, 2048);
        assertEquals(contentLength - 2048, update.header.packageLength);
        assertEquals(content.getValue(), update.header.packageCrc);
    }

    @Test
    public void aPackageEndingOnASectorBoundaryHasNoEmptySectorAfterItsData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the bundled package cut after its header and two whole sectors (256 lines of 64)
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getResources().openRawResource(R.raw.lateral3_h54_r5)));
        // Reads 257 lines, 0 to 256 inclusive: the header line and then 256 data lines.
        for (int line = 0; line <= 256; line++) {
            text.append(reader.readLine()).append('\n');
        }
        reader.close();
        final byte[] twoSectors = text.toString().getBytes("US-ASCII");
        // Built from the app's own assets, metrics and configuration; only openRawResource
        // changes, returning the cut copy for any id.
        final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                // A new stream on each call, so every open starts reading from the first byte.
                return new ByteArrayInputStream(twoSectors);
            }
        };
        FWUpdate update = new FWUpdate(R.raw.lateral3_h54_r5);

        // The wrapper gives readFileHeader the Resources above, so it reads the cut copy although
        // the id is the bundled package's.
        update.readFileHeader(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });

        // The data ends exactly at the end of sector two, so a third sector would hold nothing but
        // padding.
        assertEquals(2, update.sectors.size());
    }
}
