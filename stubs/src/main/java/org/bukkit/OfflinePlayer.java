// Stand-in for the Bukkit API's OfflinePlayer (own code, not Bukkit's): only what Vault's Economy names.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    Player getPlayer();
}
