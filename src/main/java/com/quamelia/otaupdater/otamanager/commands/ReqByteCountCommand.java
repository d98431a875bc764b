/*
 * Builds the five-byte, header-only packet for command id 0x67.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class ReqByteCountCommand extends BaseCommand {

    public ReqByteCountCommand() {
        super(CommandId.REQ_DATA_BYTE_COUNT);
    }
}
