/*
 * Builds the five-byte, header-only packet for command id 0x65.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class CancelFWUpdateCommand extends BaseCommand {

    public CancelFWUpdateCommand() {
        super(CommandId.CANCEL_FW_UPDATE);
    }
}
