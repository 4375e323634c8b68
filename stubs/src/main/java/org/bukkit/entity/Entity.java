// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.*;

public class Entity {

    private final String name;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
        location.world().getEntities().add(this);
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.world();
    }

    public Vector getVelocity() {
        return velocity;
    }

    /**
     * Only stores the vector; nothing moves the entity, unlike the server.
     */
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
