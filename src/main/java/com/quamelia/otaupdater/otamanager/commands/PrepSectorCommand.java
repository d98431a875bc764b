/*
 * Builds the eleven-byte packet for command 0x61. The start and end sectors each follow a 0xCB
 * byte, low byte first, so 258 becomes 0x02, 0x01.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class PrepSectorCommand extends BaseCommand {

    public PrepSectorCommand(int sectorStart, int sectorEnd) {
        super(CommandId.PREP_SECTOR);
        setAdditionalBytes(new byte[]{(byte) 0xCB, (byte) sectorStart, (byte) (sectorStart >>> 8), (byte) 0xCB, (byte) sectorEnd, (byte) (sectorEnd >>> 8)});
    }
}
