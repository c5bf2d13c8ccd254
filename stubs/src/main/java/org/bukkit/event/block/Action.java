// Stand-in for the Bukkit API's Action (own code, not Bukkit's).
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
