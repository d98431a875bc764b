/*
 * Checks the byte layout of two packets. The first is a prep-sector command built from 300 and
 * 4096, whose bytes must also sum to a multiple of 256. The second is a console information
 * response parsed from 29 bytes, with a shorter array refused.
 */
package com.quamelia.otaupdater.otamanager.commands;

import com.quamelia.otaupdater.otamanager.responses.ConsoleInformationResp;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class PacketsTest {

    /**
     * Takes ints so literals above 0x7F need no casts; each value keeps only its low 8 bits.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void prepSectorCommandCarriesLengthIndexAndChecksum() {
        byte[] packet = new PrepSectorCommand(300, 4096).getBytes();

        assertArrayEquals(bytes(0x0B, 0x00, 0xC1, 0x00, 0x61, 0xCB, 0x2C, 0x01, 0xCB, 0x00, 0x10), packet);
        int sum = 0;
        for (byte b : packet) {
            // Masking reads each byte as unsigned, so bytes such as 0xC1 add 193 rather than a
            // negative number.
            sum += b & 0xFF;
        }
        // The bytes 0x0B, 0xC1, 0x61, 0xCB, 0x2C, 0x01, 0xCB and 0x10 sum to 768 (the zero bytes
        // add nothing), and 768 is 3 × 256.
        assertEquals(0, sum % 256);
    }

    @Test
    public void consoleInformationIsReadFromA29ByteResponse() throws Exception {
        byte[] response = bytes(0x1D, 0x01, 0x00, 0x00, 0x60, 0xCA, 0x02, 0xCB, 0x00, 0x00,
                0xCB, 0x54, 0x00, 0xCB, 0x00, 0x10, 0xCB, 0x03, 0x00,
                0xCD, 0x00, 0x28, 0x00, 0x00, 0xCD, 0xB4, 0xDD, 0x79, 0x63);

        ConsoleInformationResp info = new ConsoleInformationResp(response);

        assertEquals(2, info.protVer);
        assertEquals(0x54, info.macClass);
        assertEquals(4096, info.secSize);
        assertEquals(3, info.secCount);
        assertEquals(10240, info.pkgLen);
        assertEquals(0x9C86224BL, info.pkgCRC);
    }

    @Test(expected = Exception.class)
    public void consoleInformationOfAnotherLengthIsRejected() throws Exception {
        // 28 bytes is one short of the 29 the parser reads; any exception type passes.
        new ConsoleInformationResp(new byte[28]);
    }
}
