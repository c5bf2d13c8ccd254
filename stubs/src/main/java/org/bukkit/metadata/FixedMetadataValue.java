// Stand-in for the Bukkit API's FixedMetadataValue (own code, not Bukkit's): one value owned by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    @Override
    public String asString() {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin;
    }
}
