package com.quamelia.otaupdater.otamanager.responses;

/**
 * Response to applying a firmware update; only the header carries information.
 */
public class ApplyFWUpdateResponse extends BaseResponse {

    public ApplyFWUpdateResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    /**
     * Nothing to read; wasSuccessful() gives the outcome.
     */
    protected void parseBytes() {
        //No extra info in this response other than success/failure
    }
}
