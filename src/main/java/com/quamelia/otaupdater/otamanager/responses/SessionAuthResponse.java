/*
 * Only the shared header is read from this reply; parseBytes adds nothing.
 */
package com.quamelia.otaupdater.otamanager.responses;

public class SessionAuthResponse extends BaseResponse {
    public SessionAuthResponse(byte[] bytes) throws Exception {
        super(bytes);
    }

    @Override
    protected void parseBytes() {

    }
}
