// Stand-in for the Bukkit API's PotionEffectType (own code, not Bukkit's): the effect types by name.
package org.bukkit.potion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PotionEffectType {
    private static final List<PotionEffectType> ALL = new ArrayList<>();

    public static final PotionEffectType SPEED = make("SPEED");
    public static final PotionEffectType SLOWNESS = make("SLOWNESS", "SLOW");
    public static final PotionEffectType HASTE = make("HASTE", "FAST_DIGGING");
    public static final PotionEffectType MINING_FATIGUE = make("MINING_FATIGUE", "SLOW_DIGGING");
    public static final PotionEffectType STRENGTH = make("STRENGTH", "INCREASE_DAMAGE");
    public static final PotionEffectType INSTANT_HEALTH = make("INSTANT_HEALTH", "HEAL");
    public static final PotionEffectType INSTANT_DAMAGE = make("INSTANT_DAMAGE", "HARM");
    public static final PotionEffectType JUMP_BOOST = make("JUMP_BOOST", "JUMP");
    public static final PotionEffectType NAUSEA = make("NAUSEA", "CONFUSION");
    public static final PotionEffectType REGENERATION = make("REGENERATION");
    public static final PotionEffectType RESISTANCE = make("RESISTANCE", "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = make("FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = make("WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = make("INVISIBILITY");
    public static final PotionEffectType BLINDNESS = make("BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = make("NIGHT_VISION");
    public static final PotionEffectType HUNGER = make("HUNGER");
    public static final PotionEffectType WEAKNESS = make("WEAKNESS");
    public static final PotionEffectType POISON = make("POISON");
    public static final PotionEffectType WITHER = make("WITHER");
    public static final PotionEffectType HEALTH_BOOST = make("HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = make("ABSORPTION");
    public static final PotionEffectType SATURATION = make("SATURATION");
    public static final PotionEffectType GLOWING = make("GLOWING");
    public static final PotionEffectType LEVITATION = make("LEVITATION");
    public static final PotionEffectType LUCK = make("LUCK");
    public static final PotionEffectType UNLUCK = make("UNLUCK");
    public static final PotionEffectType SLOW_FALLING = make("SLOW_FALLING");
    public static final PotionEffectType CONDUIT_POWER = make("CONDUIT_POWER");
    public static final PotionEffectType DOLPHINS_GRACE = make("DOLPHINS_GRACE");
    public static final PotionEffectType BAD_OMEN = make("BAD_OMEN");
    public static final PotionEffectType HERO_OF_THE_VILLAGE = make("HERO_OF_THE_VILLAGE");
    public static final PotionEffectType DARKNESS = make("DARKNESS");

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

    public static PotionEffectType[] values() {
        return ALL.toArray(new PotionEffectType[0]);
    }

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }

    @Override
    public String toString() {
        return "PotionEffectType[" + name + "]";
    }
}
