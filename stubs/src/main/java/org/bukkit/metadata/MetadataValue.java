// Stand-in for the Bukkit API's MetadataValue (own code, not Bukkit's).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    String asString();

    Plugin getOwningPlugin();
}
