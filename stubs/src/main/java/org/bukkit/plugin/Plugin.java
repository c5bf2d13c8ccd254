// Stand-in for the Bukkit API's Plugin (own code, not Bukkit's).
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public interface Plugin extends TabCompleter, CommandExecutor {
    String getName();

    Server getServer();

    boolean isEnabled();

    void onLoad();
}
