// Stand-in for the Bukkit API's EntityType (own code, not Bukkit's): a few kinds.
package org.bukkit.entity;

import java.util.Locale;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, WITCH, BLAZE, COW, PIG, SHEEP, CHICKEN, VILLAGER,
    IRON_GOLEM, ARMOR_STAND, LIGHTNING_BOLT, UNKNOWN;

    // The kind named like the given name ("Zombie" gives ZOMBIE), else UNKNOWN.
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name().equals(name == null ? "" : name.trim().toUpperCase(Locale.ROOT).replace(' ', '_'))) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
