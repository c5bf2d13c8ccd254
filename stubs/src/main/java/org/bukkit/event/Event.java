// Stand-in for the Bukkit API's Event (own code, not Bukkit's); no handler lists: the plugin manager finds handlers.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
