// Stand-in for the Bukkit API's LivingEntity (own code, not Bukkit's): health (20 at start) and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private double health = 20.0;
    private double maxHealth = 20.0;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    // Stand-in: a mob named like its kind, e.g. "Zombie", put into the location's world.
    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double value) {
        if (value < 0 || value > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + value);
        }
        health = value;
    }

    public void setMaxHealth(double value) {
        maxHealth = value;
        health = Math.min(health, value);
    }

    @Override
    public boolean isDead() {
        return super.isDead() || health <= 0;
    }

    // Fires an EntityDamageEvent (cause CUSTOM) and, unless cancelled, lowers health by its damage.
    public void damage(double amount) {
        if (isDead()) {
            return;
        }
        EntityDamageEvent event = new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount);
        if (Bukkit.getServer() != null) {
            Bukkit.getServer().getPluginManager().callEvent(event);
        }
        if (!event.isCancelled()) {
            health = Math.max(0, health - event.getDamage());
        }
    }

    // As the game does: a stronger effect replaces, an equal one extends, a weaker one is ignored.
    public boolean addPotionEffect(PotionEffect effect) {
        PotionEffect old = effects.get(effect.getType());
        if (old != null && (effect.getAmplifier() < old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && !longer(effect, old))) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    private static boolean longer(PotionEffect a, PotionEffect b) {
        return a.getDuration() > b.getDuration();
    }

    // With force, the effect replaces any of its type.
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (force) {
            effects.put(effect.getType(), effect);
            return true;
        }
        return addPotionEffect(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }
}
