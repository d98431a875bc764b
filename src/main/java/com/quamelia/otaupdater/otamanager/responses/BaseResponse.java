/*
 * Decodes the header shared by response packets, then hands the same array to the subclass's
 * parseBytes for the body; a zero status means success.
 */
package com.quamelia.otaupdater.otamanager.responses;

public abstract class BaseResponse {
    protected byte[] bytes;

    public int len;
    public int seqId;
    public int csum;
    public int status;
    public int cmdId;

    public BaseResponse(byte[] bytes) throws Exception {
        this.bytes = bytes;
        if(bytes == null || bytes.length < 5) {
            throw new Exception();
        }
        parseHeader();
        parseBytes();
    }

    private void parseHeader() {
        // Each field is one signed byte, so values of 0x80 and up read as negative.
        this.len = bytes[0];
        this.seqId = bytes[1];
        this.csum = bytes[2];
        this.status = bytes[3];
        this.cmdId = bytes[4];
    }

    public boolean wasSuccessful() {
        return this.status == 0;
    }

    protected abstract void parseBytes() throws Exception;

    public static class ResponseParseException extends Throwable { }

}
