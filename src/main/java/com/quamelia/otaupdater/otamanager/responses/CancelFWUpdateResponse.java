package com.quamelia.otaupdater.otamanager.responses;

/**
 * Response to a cancel request; only the header carries information.
 */
public class CancelFWUpdateResponse extends BaseResponse {
    public CancelFWUpdateResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    /**
     * Nothing to read; wasSuccessful() gives the outcome.
     */
    @Override
    protected void parseBytes() {
        //no extra info in this response
    }
}
