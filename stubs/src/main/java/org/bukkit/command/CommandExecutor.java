// Stand-in for the Bukkit API's CommandExecutor (own code, not Bukkit's).
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
