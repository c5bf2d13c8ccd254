// Stand-in for the Bukkit API's Material (own code, not Bukkit's): a selection of item types, no block data.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, COBBLESTONE, OAK_PLANKS, OAK_LOG, SAND, GRAVEL, GLASS, OBSIDIAN, TNT, BEDROCK,
    IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, NETHERITE_BLOCK, GLOWSTONE, SEA_LANTERN, BEACON,
    CHEST, CRAFTING_TABLE, FURNACE, ANVIL, LIGHTNING_ROD, END_ROD, TORCH, BARRIER, COMMAND_BLOCK, SPAWNER,
    STICK, BLAZE_ROD, BLAZE_POWDER, BREEZE_ROD, NETHER_STAR, AMETHYST_SHARD, ECHO_SHARD, PRISMARINE_SHARD,
    PRISMARINE_CRYSTALS, DIAMOND, EMERALD, COAL, CHARCOAL, REDSTONE, LAPIS_LAZULI, QUARTZ, IRON_INGOT, GOLD_INGOT,
    COPPER_INGOT, NETHERITE_INGOT, NETHERITE_SCRAP, IRON_NUGGET, GOLD_NUGGET, RAW_IRON, RAW_GOLD, GLOWSTONE_DUST,
    GUNPOWDER, FLINT, FEATHER, STRING, BONE, LEATHER, RABBIT_FOOT, RABBIT_HIDE, SPIDER_EYE, FERMENTED_SPIDER_EYE,
    SLIME_BALL, MAGMA_CREAM, GHAST_TEAR, ENDER_PEARL, ENDER_EYE, PHANTOM_MEMBRANE, SHULKER_SHELL, NAUTILUS_SHELL,
    HEART_OF_THE_SEA, DRAGON_BREATH, DRAGON_EGG, END_CRYSTAL, TOTEM_OF_UNDYING, FIRE_CHARGE, FIREWORK_ROCKET,
    FIREWORK_STAR, SNOWBALL, EGG, CLAY_BALL, BRICK, SUGAR, PAPER, BOOK, WRITABLE_BOOK, WRITTEN_BOOK, ENCHANTED_BOOK,
    NAME_TAG, CLOCK, COMPASS, RECOVERY_COMPASS, SPYGLASS, MAP, FILLED_MAP, GLASS_BOTTLE, EXPERIENCE_BOTTLE, POTION,
    SPLASH_POTION, LINGERING_POTION, APPLE, GOLDEN_APPLE, ENCHANTED_GOLDEN_APPLE, BREAD, COOKED_BEEF, GOLDEN_CARROT,
    CHORUS_FRUIT, POPPED_CHORUS_FRUIT, WITHER_ROSE, POPPY, DANDELION,
    PLAYER_HEAD, SKELETON_SKULL, WITHER_SKELETON_SKULL, ZOMBIE_HEAD, CREEPER_HEAD, DRAGON_HEAD,
    WOODEN_SWORD, STONE_SWORD, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD, NETHERITE_SWORD,
    WOODEN_AXE, STONE_AXE, IRON_AXE, GOLDEN_AXE, DIAMOND_AXE, NETHERITE_AXE,
    WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE, DIAMOND_PICKAXE, NETHERITE_PICKAXE,
    WOODEN_SHOVEL, STONE_SHOVEL, IRON_SHOVEL, GOLDEN_SHOVEL, DIAMOND_SHOVEL, NETHERITE_SHOVEL,
    WOODEN_HOE, STONE_HOE, IRON_HOE, GOLDEN_HOE, DIAMOND_HOE, NETHERITE_HOE,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    GOLDEN_HELMET, GOLDEN_CHESTPLATE, GOLDEN_LEGGINGS, GOLDEN_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS,
    BOW, CROSSBOW, ARROW, TRIDENT, MACE, SHIELD, FISHING_ROD, ELYTRA, SADDLE, LEAD, SHEARS, FLINT_AND_STEEL;

    public boolean isAir() {
        return this == AIR;
    }

    public int getMaxStackSize() {
        String name = name();
        if (this == ENDER_PEARL || this == SNOWBALL || this == EGG || this == WRITABLE_BOOK || this == WRITTEN_BOOK) {
            return 16;
        }
        if (name.endsWith("_SWORD") || name.endsWith("_AXE") || name.endsWith("_PICKAXE") || name.endsWith("_SHOVEL")
                || name.endsWith("_HOE") || name.endsWith("_HELMET") || name.endsWith("_CHESTPLATE")
                || name.endsWith("_LEGGINGS") || name.endsWith("_BOOTS") || name.endsWith("POTION")
                || this == BOW || this == CROSSBOW || this == TRIDENT || this == MACE || this == SHIELD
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
