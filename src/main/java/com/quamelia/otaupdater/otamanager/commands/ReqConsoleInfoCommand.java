/*
 * Builds the five-byte, header-only packet for command id 0x60.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class ReqConsoleInfoCommand extends BaseCommand {

    public ReqConsoleInfoCommand() {
        super(CommandId.REQ_CONSOLE_INFO);
    }
}
