/*
 * Decodes the console information reply, a fixed 29-byte packet carrying protocol version, class,
 * sector size and count, and the package length and CRC. The base constructor parses the header
 * and then calls parseBytes, so the body fields are filled before this constructor copies the
 * header values into its own same-named fields.
 */
package com.quamelia.otaupdater.otamanager.responses;

import com.quamelia.otaupdater.otamanager.DataUtils;

import java.util.Arrays;

public class ConsoleInformationResp extends BaseResponse {
    static final int expectedLength = 29;

    // These hide the header fields of BaseResponse and are copied from them after construction
    public int cmdId;
    public int csum;
    public int len;
    public int seqId;
    public int status;

    public int protVer;
    public int macClass;
    public int secSize;
    public int secCount;
    public long pkgLen;
    public long pkgCRC;


    public ConsoleInformationResp(byte[] bytes) throws Exception {
        super(bytes);
        this.cmdId = super.cmdId;
        this.csum = super.csum;
        this.len = super.len;
        this.seqId = super.seqId;
        this.status = super.status;
    }

    protected void parseBytes() throws Exception {
        // Any length other than 29 throws, which aborts construction of the whole response.
        if(bytes.length != expectedLength) {//29
            throw new Exception();
        }

        this.protVer = bytes[6];

        // Bytes 5, 7 to 10, 13, 16 and 19 are never read; each pair here goes to
        // DataUtils.twoByteInt in the order given.
        this.macClass = DataUtils.twoByteInt(bytes[11], bytes[12]);
        this.secSize = DataUtils.twoByteInt(bytes[14], bytes[15]);

        this.secCount = DataUtils.twoByteInt(bytes[17], bytes[18]);

        // Package length comes from bytes 20 to 23 and the CRC from bytes 25 to 28, since
        // copyOfRange excludes its end index.
        this.pkgLen = DataUtils.getUInt32(Arrays.copyOfRange(bytes, 20, 24));
        this.pkgCRC = DataUtils.getInvertedUInt32(Arrays.copyOfRange(bytes, 25, 29));
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("CONSOLE_INFORMATION")
                .append(" len: ").append(this.len)
                .append(" seqId: ").append(this.seqId)
                .append(" csum: ").append(this.csum)
                .append(" status: ").append(this.status)
                .append(" cmdId: ").append(this.cmdId)
                .append(" protVersion: ").append(this.protVer)
                .append("\n")
                .append("macClass: ").append(this.macClass)
                .append(" secSize:").append(this.secSize)
                .append(" secCount: ").append(this.secCount)
                .append("\n")
                .append("package length: ").append(this.pkgLen)
                .append("\n")
                .append("package crc: ").append(this.pkgCRC)
        ;

        return sb.toString();
    }
}
