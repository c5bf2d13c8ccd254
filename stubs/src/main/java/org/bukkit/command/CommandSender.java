// Stand-in for the Bukkit API's CommandSender (own code, not Bukkit's).
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
    void sendMessage(String message);
}
