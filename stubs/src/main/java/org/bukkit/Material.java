// Stand-in for the Bukkit API's Material (own code, not Bukkit's): a selection of item types, no block data.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, STICK, BLAZE_ROD, NETHER_STAR, AMETHYST_SHARD, ENDER_PEARL, TOTEM_OF_UNDYING, SNOWBALL, EGG, WRITABLE_BOOK,
    WRITTEN_BOOK, ENCHANTED_BOOK, BOW, CROSSBOW, TRIDENT, MACE, SHIELD, FISHING_ROD, ELYTRA, SADDLE, SHEARS,
    FLINT_AND_STEEL;

    public boolean isAir() {
        return this == AIR;
    }

    public int getMaxStackSize() {
        if (this == ENDER_PEARL || this == SNOWBALL || this == EGG || this == WRITABLE_BOOK || this == WRITTEN_BOOK) {
            return 16;
        }
        if (this == BOW || this == CROSSBOW || this == TRIDENT || this == MACE || this == SHIELD
                || this == FISHING_ROD || this == ELYTRA || this == SADDLE || this == SHEARS || this == FLINT_AND_STEEL
                || this == TOTEM_OF_UNDYING || this == ENCHANTED_BOOK) {
            return 1;
        }
        return 64;
    }

    // Exact enum name, or null.
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    // Lenient: case, "minecraft:" prefix, spaces and dashes are forgiven; null when unknown.
    public static Material matchMaterial(String name) {
        if (name == null) {
            return null;
        }
        String filtered = name.trim();
        if (filtered.toLowerCase(Locale.ROOT).startsWith("minecraft:")) {
            filtered = filtered.substring("minecraft:".length());
        }
        filtered = filtered.toUpperCase(Locale.ROOT).replaceAll("[ \\-]+", "_");
        return getMaterial(filtered);
    }
}
