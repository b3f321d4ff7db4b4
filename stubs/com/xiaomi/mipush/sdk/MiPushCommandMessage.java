/* Stand-in for the Xiaomi push SDK (not served by any registry): only the members this app calls. */
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/** Result of a push command: the command, its arguments and a result code (0 is success). */
public class MiPushCommandMessage {

    private String command;
    private List<String> commandArguments = new ArrayList<>();
    private long resultCode;

    public MiPushCommandMessage() {
    }

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        if (commandArguments != null) {
            this.commandArguments = commandArguments;
        }
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
