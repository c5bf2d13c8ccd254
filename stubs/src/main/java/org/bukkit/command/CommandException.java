// Stand-in for the Bukkit API's CommandException (own code, not Bukkit's): a command's executor failed.
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
