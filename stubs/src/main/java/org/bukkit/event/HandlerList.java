// Stand-in for the Bukkit API's HandlerList (own code, not Bukkit's): only unregistering a listener everywhere.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
    // The listener's handlers stop receiving events.
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregisterEvents(listener);
    }
}
