// Stand-in for the Bukkit API's PotionEffectType (own code, not Bukkit's): the effect types by name.
package org.bukkit.potion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PotionEffectType {
    private static final List<PotionEffectType> ALL = new ArrayList<>();

    /**
     * Only SPEED and JUMP_BOOST are registered in this stub, so getByName gives null for every
     * other effect name that Bukkit knows.
     */
    public static final PotionEffectType SPEED = make("SPEED");
    public static final PotionEffectType JUMP_BOOST = make("JUMP_BOOST", "JUMP");

    private final String name;
    private final String legacyName;

    private PotionEffectType(String name, String legacyName) {
        this.name = name;
        this.legacyName = legacyName;
    }

    private static PotionEffectType make(String name) {
        return make(name, name);
    }

    private static PotionEffectType make(String name, String legacyName) {
        PotionEffectType type = new PotionEffectType(name, legacyName);
        ALL.add(type);
        return type;
    }

    public String getName() {
        return name;
    }

    // By its name or its older name, ignoring case; null when unknown.
    public static PotionEffectType getByName(String name) {
        if (name == null) {
            return null;
        }
        String wanted = name.trim().toUpperCase(Locale.ROOT);
        if (wanted.startsWith("MINECRAFT:")) {
            wanted = wanted.substring("MINECRAFT:".length());
        }
        for (PotionEffectType type : ALL) {
            if (type.name.equals(wanted) || type.legacyName.equals(wanted)) {
                return type;
            }
        }
        return null;
    }
}
