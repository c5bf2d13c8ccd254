// Stand-in for the Bukkit API's LightningStrike (own code, not Bukkit's): an entity that hurts nobody by itself.
package org.bukkit.entity;

import org.bukkit.Location;

public class LightningStrike extends Entity {
    private final boolean effect;

    public LightningStrike(Location location, boolean effect) {
        super("Lightning Bolt", location);
        this.effect = effect;
    }

    public boolean isEffect() {
        return effect;
    }
}
