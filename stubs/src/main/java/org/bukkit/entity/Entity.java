// Stand-in for the Bukkit API's Entity (own code, not Bukkit's): position, velocity, metadata; no physics.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Bukkit's Entity is an interface, but this stub is a concrete class that can be constructed
 * directly.
 */
public class Entity implements CommandSender {
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean removed;
    private boolean op;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    // Stand-in: makes the entity and puts it into the location's world.
    public Entity(String name, Location location) {
        this.name = name;
        this.location = location.clone();
        if (location.getWorld() != null) {
            location.getWorld().addEntity(this);
        }
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public boolean isDead() {
        return removed;
    }

    /**
     * Here only isDead decides, whereas Bukkit's isValid is also false once the entity is outside
     * its world or its chunk is unloaded.
     */
    public boolean isValid() {
        return !isDead();
    }

    // CommandSender: an entity other than a player ignores messages.
    @Override
    public void sendMessage(String message) {
    }

    public void setOp(boolean value) {
        op = value;
    }

    // Every permission is granted to operators only.
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        values.removeIf(old -> old.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, List.of()));
    }

    public boolean hasMetadata(String key) {
        return !metadata.getOrDefault(key, List.of()).isEmpty();
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.get(key);
        if (values != null) {
            values.removeIf(old -> old.getOwningPlugin() == owningPlugin);
            if (values.isEmpty()) {
                metadata.remove(key);
            }
        }
    }
}
