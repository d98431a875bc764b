package com.quamelia.otaupdater.otamanager.responses;

/**
 * Response to opening a download session; only the header carries information.
 */
public class DownloadSessionResp extends BaseResponse {
    public DownloadSessionResp(byte[] bytes) throws Exception {
        super(bytes);
    }

    @Override
    protected void parseBytes() {
        //no extra info in this response
    }
}
