// Stand-in for the Bukkit API's TabCompleter (own code, not Bukkit's).
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
