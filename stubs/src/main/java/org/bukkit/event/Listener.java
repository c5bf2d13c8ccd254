// Stand-in for the Bukkit API's Listener (own code, not Bukkit's): a marker.
package org.bukkit.event;

public interface Listener {
}
