// Stand-in for the Bukkit API's ItemMeta (own code, not Bukkit's): display name, lore, persistent data.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * Bukkit's ItemMeta is an interface obtained from an item, but this stub is a concrete class that
 * can be created empty.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private DataContainer data = new DataContainer();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    // "" when none, as the real one.
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    // A copy, or null when none.
    public List<String> getLore() {
        return hasLore() ? new ArrayList<>(lore) : null;
    }

    public void setLore(List<String> newLore) {
        lore = newLore == null ? null : new ArrayList<>(newLore);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.data = new DataContainer();
            copy.data.values.putAll(data.values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta m && Objects.equals(m.displayName, displayName)
                && Objects.equals(m.getLore(), getLore()) && m.data.values.equals(data.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, getLore(), data.values);
    }

    private static final class DataContainer implements PersistentDataContainer {
        private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

        @Override
        public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
            if (value == null) {
                throw new IllegalArgumentException("value cannot be null");
            }
            values.put(key, value);
        }
    }
}
