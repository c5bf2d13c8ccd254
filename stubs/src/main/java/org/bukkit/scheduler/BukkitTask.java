// Stand-in for the Bukkit API's BukkitTask (own code, not Bukkit's).
package org.bukkit.scheduler;


public interface BukkitTask {
    int getTaskId();
}
