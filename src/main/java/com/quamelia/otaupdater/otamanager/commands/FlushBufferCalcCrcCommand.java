/*
 * Builds the ten-byte packet for command 0x62, with payload 0xCD then four 0xFF bytes at indices 5
 * to 9.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class FlushBufferCalcCrcCommand extends BaseCommand {

    public FlushBufferCalcCrcCommand() {
        super(CommandId.FLUSH_BUFFER_CALC_CRC);
        byte[] additionalBytes = new byte[] {(byte) 0xCD, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        setAdditionalBytes(additionalBytes);
    }
}
