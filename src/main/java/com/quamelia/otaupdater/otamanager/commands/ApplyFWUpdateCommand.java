/*
 * Builds the five-byte, header-only packet for command id 0x64.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class ApplyFWUpdateCommand extends BaseCommand {

    public ApplyFWUpdateCommand() {
        super(CommandId.APPLY_FW_UPDATE);
    }
}
