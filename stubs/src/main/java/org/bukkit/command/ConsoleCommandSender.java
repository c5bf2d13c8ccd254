// Stand-in for the Bukkit API's ConsoleCommandSender (own code, not Bukkit's): prints to stdout.
package org.bukkit.command;


public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println("[console] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
