/*
 * Reads a sector CRC from bytes 6 to 9 through DataUtils.getInvertedUInt32; copyOfRange zero-pads
 * a packet of 6 to 9 bytes.
 */
package com.quamelia.otaupdater.otamanager.responses;

import com.quamelia.otaupdater.otamanager.DataUtils;

import java.util.Arrays;

public class FlushBufferCalcCrcResponse extends BaseResponse {
    public long sectorCRC;

    public FlushBufferCalcCrcResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    protected void parseBytes() throws Exception {
        sectorCRC = DataUtils.getInvertedUInt32(Arrays.copyOfRange(bytes, 6, 10));
    }
}
