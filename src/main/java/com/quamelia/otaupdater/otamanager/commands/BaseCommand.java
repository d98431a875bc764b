/*
 * Builds a fixed-length command packet: a five-byte header of length, zero, checksum, zero and
 * command id, then optional payload. The checksum is recomputed after every write.
 */
package com.quamelia.otaupdater.otamanager.commands;

public abstract class BaseCommand {

    CommandId commandId;
    private byte[] bytes;

    public BaseCommand(CommandId commandId) {
        this.commandId = commandId;
        this.bytes = new byte[commandId.getLength()];
        setHeaderBytes();
    }

    private void setHeaderBytes() {
        //packet length
        bytes[0] = (byte) commandId.getLength();
        bytes[1] = 0;
        //checksum, filled in by updateCheckSum
        bytes[2] = 0;
        //always 0
        bytes[3] = 0;
        //use the int value of the enum as the command id
        bytes[4] = (byte) commandId.getId();
        updateCheckSum();
    }

    /**
     * Payload starts at index 5; more than length minus five bytes throws
     * ArrayIndexOutOfBoundsException.
     */
    void setAdditionalBytes(byte[] additionalBytes) {
        for (int i = 0; i < additionalBytes.length; i++) {
            bytes[i + 5] = additionalBytes[i];
        }
        updateCheckSum();
    }

    private void updateCheckSum() {
        bytes[2] = 0;
        int sum = 0;
        for (byte b : bytes) {
            sum += (b & 0xFF);
        }
        // Makes all bytes sum to zero mod 256. For example, header 5,0,0,0,0x60 sums to 101, so
        // byte 2 becomes 155.
        bytes[2] = (byte) (0xFF - sum + 1);
    }

    @Override
    public String toString() {
        return commandId.toString();
    }

    public byte[] getBytes() {
        return bytes;
    }
}
