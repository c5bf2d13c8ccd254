// Stand-in for the Bukkit API's Permissible (own code, not Bukkit's): operators have every permission not set.
package org.bukkit.permissions;

public interface Permissible {
    boolean hasPermission(String name);
}
