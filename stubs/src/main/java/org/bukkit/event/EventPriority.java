// Stand-in for the Bukkit API's EventPriority (own code, not Bukkit's).
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
