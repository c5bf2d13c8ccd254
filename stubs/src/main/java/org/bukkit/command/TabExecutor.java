// Stand-in for the Bukkit API's TabExecutor (own code, not Bukkit's).
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
