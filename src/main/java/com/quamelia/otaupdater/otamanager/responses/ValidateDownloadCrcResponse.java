package com.quamelia.otaupdater.otamanager.responses;

/**
 * Response to the download CRC check; only the header carries information.
 */
public class ValidateDownloadCrcResponse extends BaseResponse {
    public ValidateDownloadCrcResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    //no extra info in this one
    @Override
    protected void parseBytes() {

    }
}
