/*
 * Builds the five-byte, header-only packet for command id 0x69.
 */
package com.quamelia.otaupdater.otamanager.commands;

public class ReqSessionAuthCommand extends BaseCommand {

    public ReqSessionAuthCommand() {
        super(CommandId.REQ_SESSION_AUTH);
    }
}
