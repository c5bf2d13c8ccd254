// Stand-in for the Bukkit API's Location (own code, not Bukkit's), with Paper's nearby-entity queries.
package org.bukkit;

import java.util.Collection;
import java.util.Objects;
import org.bukkit.entity.LivingEntity;

/**
 * Keeps a world and three coordinates; unlike Bukkit's Location, this stub has no yaw or pitch, so
 * equals and hashCode ignore them.
 */
public class Location implements Cloneable {
    private World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Collection<LivingEntity> getNearbyLivingEntities(double radius) {
        return world.getNearbyLivingEntities(this, radius);
    }

    @Override
    public Location clone() {
        try {
            return (Location) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, y, z);
    }
}
