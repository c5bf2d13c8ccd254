// Stand-in for the Bukkit API's Damageable (own code, not Bukkit's).
package org.bukkit.entity;

public interface Damageable {
    void damage(double amount);

    void damage(double amount, Entity source);

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();
}
