/*
 * Builds the five-byte, header-only packet for command id 0x68.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class BeginDLSessionCommand extends BaseCommand {

    public BeginDLSessionCommand() {
        super(CommandId.BEGIN_DOWNLOAD_SESSION);
    }
}
