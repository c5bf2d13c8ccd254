// Stand-in for the Bukkit API's ConfigurationSection (own code, not Bukkit's): a tree of values at dotted paths.
// Empty path pieces are skipped, so "a..b" and "a.b." mean "a.b", and "" means this section.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's ConfigurationSection is an interface implemented by MemorySection, but this stub is a
 * concrete class that holds the values itself.
 */
public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection parent;
    private final String name;

    protected ConfigurationSection() {
        this(null, "");
    }

    private ConfigurationSection(ConfigurationSection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    private static List<String> pieces(String path) {
        List<String> result = new ArrayList<>();
        // The separator is always '.' here, whereas Bukkit takes it from the root configuration's
        // options().pathSeparator().
        for (String piece : path.split("\\.", -1)) {
            if (!piece.isEmpty()) {
                result.add(piece);
            }
        }
        return result;
    }

    public String getCurrentPath() {
        if (parent == null) {
            return "";
        }
        String above = parent.getCurrentPath();
        return above.isEmpty() ? name : above + "." + name;
    }

    private ConfigurationSection top() {
        return parent == null ? this : parent.top();
    }

    // The keys of this section's own entries (deep is not supported here).
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet());
    }

    // The value set here, without defaults; null when none.
    private Object lookup(String path) {
        List<String> pieces = pieces(path);
        ConfigurationSection section = this;
        for (int i = 0; i < pieces.size() - 1; i++) {
            if (!(section.map.get(pieces.get(i)) instanceof ConfigurationSection next)) {
                return null;
            }
            section = next;
        }
        if (pieces.isEmpty()) {
            return this;
        }
        return section.map.get(pieces.get(pieces.size() - 1));
    }

    private Object defaultValue(String path) {
        if (top() instanceof FileConfiguration file && file.getDefaults() != null) {
            String current = getCurrentPath();
            return file.getDefaults().get(current.isEmpty() ? path : current + "." + path);
        }
        return null;
    }

    // The value, else the default configuration's (see FileConfiguration.setDefaults), else null.
    public Object get(String path) {
        Object value = lookup(path);
        return value != null ? value : defaultValue(path);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    // null removes. Missing sections on the way are made.
    public void set(String path, Object value) {
        List<String> pieces = pieces(path);
        if (pieces.isEmpty()) {
            throw new IllegalArgumentException("Cannot set to an empty path");
        }
        ConfigurationSection section = this;
        for (int i = 0; i < pieces.size() - 1; i++) {
            Object next = section.map.get(pieces.get(i));
            if (!(next instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                next = new ConfigurationSection(section, pieces.get(i));
                section.map.put(pieces.get(i), next);
            }
            section = (ConfigurationSection) next;
        }
        String key = pieces.get(pieces.size() - 1);
        if (value == null) {
            section.map.remove(key);
        } else {
            section.map.put(key, value);
        }
    }

    public ConfigurationSection createSection(String path) {
        List<String> pieces = pieces(path);
        if (pieces.isEmpty()) {
            throw new IllegalArgumentException("Cannot create section at empty path");
        }
        ConfigurationSection section = this;
        for (int i = 0; i < pieces.size() - 1; i++) {
            Object next = section.map.get(pieces.get(i));
            section = next instanceof ConfigurationSection found ? found : section.createSection(pieces.get(i));
        }
        String key = pieces.get(pieces.size() - 1);
        ConfigurationSection created = new ConfigurationSection(section, key);
        section.map.put(key, created);
        return created;
    }

    // Adds the entries under their keys as they are (no path splitting); nested maps become sections.
    protected void fill(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map<?, ?> inner) {
                ConfigurationSection child = new ConfigurationSection(this, key);
                map.put(key, child);
                child.fill(inner);
            } else if (value != null) {
                map.put(key, value);
            }
        }
    }

    // Plain maps and lists, as YAML writes them.
    protected Map<String, Object> toPlainMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value instanceof ConfigurationSection section ? section.toPlainMap() : value);
        }
        return result;
    }

    protected void clearValues() {
        map.clear();
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public List<?> getList(String path) {
        return get(path) instanceof List<?> list ? list : null;
    }

    // Strings, numbers, booleans and characters as text; other entries are skipped. Empty when no list.
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                // Any Number is kept as text here, so a BigInteger that SnakeYAML gives for a very
                // large number is included, whereas Bukkit keeps only String and the primitive
                // wrapper types.
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                    result.add(String.valueOf(item));
                }
            }
        }
        return result;
    }

    public List<Map<?, ?>> getMapList(String path) {
        List<Map<?, ?>> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                if (item instanceof Map<?, ?> entry) {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    // A path that only the defaults hold as a section gives a new empty section here.
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = lookup(path);
        if (value != null) {
            return value instanceof ConfigurationSection section ? section : null;
        }
        return defaultValue(path) instanceof ConfigurationSection ? createSection(path) : null;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + getCurrentPath() + "']";
    }
}
