// Stand-in for the Bukkit API's Player (own code, not Bukkit's): keeps the messages it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.bukkit.Location;

public class Player extends HumanEntity {
    private final List<String> received = new ArrayList<>();
    private boolean online = true;

    // Stand-in: a player put into the location's world.
    public Player(String name, Location location) {
        super(name, location);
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

    public boolean isOnline() {
        return online;
    }
}
