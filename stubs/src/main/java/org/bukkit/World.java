// Stand-in for the Bukkit API's World (own code, not Bukkit's): a list of entities, no blocks or physics.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    // Stand-in only: entities add themselves here when they are made.
    public <T extends Entity> T addEntity(T entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return entity;
    }

    // The valid (not removed, not dead) entities, in the order they came into the world.
    public List<Entity> getEntities() {
        List<Entity> result = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity.isValid() && entity.getWorld() == this) {
                result.add(entity);
            }
        }
        return result;
    }

    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> result = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof LivingEntity living) {
                result.add(living);
            }
        }
        return result;
    }

    // Entities whose position lies within the given radius of the location on each axis (a box, as Paper does).
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> result = new ArrayList<>();
        for (Entity entity : getEntities()) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                result.add(entity);
            }
        }
        return result;
    }

    public Collection<LivingEntity> getNearbyLivingEntities(Location location, double radius) {
        List<LivingEntity> result = new ArrayList<>();
        for (Entity entity : getNearbyEntities(location, radius, radius, radius)) {
            if (entity instanceof LivingEntity living) {
                result.add(living);
            }
        }
        return result;
    }

    // Makes a lightning entity at the location; it hurts nobody by itself (a test fires the damage event).
    public LightningStrike strikeLightning(Location location) {
        return new LightningStrike(new Location(this, location.getX(), location.getY(), location.getZ()), false);
    }
}
