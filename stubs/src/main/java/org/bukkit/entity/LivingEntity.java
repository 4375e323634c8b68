// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity extends Entity {

    private double health = 20;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    /**
     * Subtracts the full amount; Bukkit applies armor and hurt-immunity ticks.
     */
    public void damage(double amount, Entity source) {
        health = Math.max(0, health - amount);
        Bukkit.getServer().print(getName() + " took " + amount + " damage from " + source.getName() + ", health " + health);
        if (health == 0) {
            getWorld().getEntities().remove(this);
            Bukkit.getServer().print(getName() + " died");
        }
    }
}
