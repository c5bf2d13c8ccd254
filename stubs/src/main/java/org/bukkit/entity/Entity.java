// Stand-in for the Bukkit API's Entity (own code, not Bukkit's): position, velocity, metadata; no physics.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Entity implements Metadatable, CommandSender {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final String name;
    private final EntityType type;
    private final UUID uniqueId;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean removed;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    // Stand-in: makes the entity and puts it into the location's world.
    public Entity(String name, EntityType type, UUID uniqueId, Location location) {
        this.name = name;
        this.type = type;
        this.uniqueId = uniqueId == null ? UUID.randomUUID() : uniqueId;
        this.location = location.clone();
        if (location.getWorld() != null) {
            location.getWorld().addEntity(this);
        }
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location target) {
        World old = getWorld();
        location = target.clone();
        if (target.getWorld() != null && target.getWorld() != old) {
            target.getWorld().addEntity(this);
        }
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    // Other valid entities within the radius on each axis.
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> result = new ArrayList<>(getWorld().getNearbyEntities(location, x, y, z));
        result.remove(this);
        return result;
    }

    public boolean isDead() {
        return removed;
    }

    public boolean isValid() {
        return !isDead();
    }

    public void remove() {
        removed = true;
    }

    // CommandSender: an entity other than a player ignores messages.
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public void sendMessage(String... messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        op = value;
    }

    // Stand-in for a permission attachment: sets or (with null) unsets one permission.
    public void setPermission(String permission, Boolean value) {
        if (value == null) {
            permissions.remove(permission.toLowerCase(Locale.ROOT));
        } else {
            permissions.put(permission.toLowerCase(Locale.ROOT), value);
        }
    }

    @Override
    public boolean isPermissionSet(String permission) {
        return permissions.containsKey(permission.toLowerCase(Locale.ROOT));
    }

    // A permission not set explicitly is granted to operators only.
    @Override
    public boolean hasPermission(String permission) {
        return permissions.getOrDefault(permission.toLowerCase(Locale.ROOT), op);
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        values.removeIf(old -> old.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, List.of()));
    }

    @Override
    public boolean hasMetadata(String key) {
        return !metadata.getOrDefault(key, List.of()).isEmpty();
    }

    @Override
    public void removeMetadata(String key, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.get(key);
        if (values != null) {
            values.removeIf(old -> old.getOwningPlugin() == owningPlugin);
            if (values.isEmpty()) {
                metadata.remove(key);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + name + "}";
    }
}
