// Stand-in for the Bukkit API's ServicePriority (own code, not Bukkit's).
package org.bukkit.plugin;

public enum ServicePriority {
}
