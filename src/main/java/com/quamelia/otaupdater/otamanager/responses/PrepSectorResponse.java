package com.quamelia.otaupdater.otamanager.responses;

/**
 * Response to a sector prepare request; only the header carries information.
 */
public class PrepSectorResponse extends BaseResponse {
    public PrepSectorResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    @Override
    protected void parseBytes() {
        //no extra info in this response
    }
}
