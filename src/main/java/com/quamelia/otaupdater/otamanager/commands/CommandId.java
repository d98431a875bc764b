/*
 * Pairs each command's one-byte protocol id with its total packet length. A length of 5 is the
 * header alone, while 11 and 10 leave room for six and five payload bytes.
 */
package com.quamelia.otaupdater.otamanager.commands;

public enum CommandId {

    REQ_CONSOLE_INFO(0x60, 5),
    BEGIN_DOWNLOAD_SESSION(0x68, 5),
    REQ_SESSION_AUTH(0x69, 5),
    PREP_SECTOR(0x61, 11),
    REQ_DATA_BYTE_COUNT(0x67, 5),
    FLUSH_BUFFER_CALC_CRC(0x62, 10),
    CANCEL_FW_UPDATE(0x65, 5),
    VALIDATE_DOWNLOAD_CRC(0x63, 5),
    APPLY_FW_UPDATE(0x64, 5);

    private int commandId;
    private int length;

    CommandId(int id, int length) {
        this.commandId = id;
        this.length = length;
    }

    public int getId() {
        return commandId;
    }

    public int getLength() {
        return length;
    }
}
