/*
 * Builds the five-byte, header-only packet for command id 0x63.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class ValidateDownloadCrcCommand extends BaseCommand {

    public ValidateDownloadCrcCommand() {
        super(CommandId.VALIDATE_DOWNLOAD_CRC);
    }
}
