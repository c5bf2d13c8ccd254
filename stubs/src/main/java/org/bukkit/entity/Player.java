// Stand-in for the Bukkit API's Player (own code, not Bukkit's): keeps the messages it receives.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class Player extends HumanEntity implements OfflinePlayer {
    private final List<String> received = new ArrayList<>();
    private String displayName;
    private boolean online = true;

    // Stand-in: a player (offline-mode UUID from the name) put into the location's world.
    public Player(String name, Location location) {
        super(name, EntityType.PLAYER,
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        displayName = name;
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
    }

    // Stand-in: every message this player received, oldest first.
    public List<String> getReceivedMessages() {
        return Collections.unmodifiableList(received);
    }

    public void clearReceivedMessages() {
        received.clear();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name == null ? getName() : name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    // Stand-in: marks the player offline (Bukkit.getPlayer no longer finds it).
    public void setOnline(boolean value) {
        online = value;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    public boolean performCommand(String command) {
        return getServer().dispatchCommand(this, command);
    }
}
