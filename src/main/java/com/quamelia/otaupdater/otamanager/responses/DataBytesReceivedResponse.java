/*
 * Reads the count of bytes received from bytes 6 and 7, after the shared header; byte 5 is not
 * read.
 */
package com.quamelia.otaupdater.otamanager.responses;

import com.quamelia.otaupdater.otamanager.DataUtils;

public class DataBytesReceivedResponse extends BaseResponse {
    public int bytesReceived;

    public DataBytesReceivedResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    protected void parseBytes() {
        this.bytesReceived = DataUtils.twoByteInt(bytes[6], bytes[7]);
    }
}
