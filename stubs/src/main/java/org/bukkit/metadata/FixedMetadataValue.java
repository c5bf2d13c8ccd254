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
    public Object value() {
        return value;
    }

    private Number number() {
        if (value instanceof Number number) {
            return number;
        }
        if (value instanceof Boolean bool) {
            return bool ? 1 : 0;
        }
        try {
            return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int asInt() {
        return number().intValue();
    }

    @Override
    public float asFloat() {
        return number().floatValue();
    }

    @Override
    public double asDouble() {
        return number().doubleValue();
    }

    @Override
    public long asLong() {
        return number().longValue();
    }

    @Override
    public short asShort() {
        return number().shortValue();
    }

    @Override
    public byte asByte() {
        return number().byteValue();
    }

    @Override
    public boolean asBoolean() {
        if (value instanceof Boolean bool) {
            return bool;
        }
        if (value instanceof Number number) {
            return number.intValue() != 0;
        }
        return value instanceof String text && Boolean.parseBoolean(text);
    }

    @Override
    public String asString() {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public String toString() {
        return "FixedMetadataValue{" + value + "}";
    }
}
