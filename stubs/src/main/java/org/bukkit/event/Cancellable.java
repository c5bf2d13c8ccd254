// Stand-in for the Bukkit API's Cancellable (own code, not Bukkit's).
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
}
