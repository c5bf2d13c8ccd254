// Stand-in for the Bukkit API's PersistentDataContainer (own code, not Bukkit's).
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
    <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value);
}
