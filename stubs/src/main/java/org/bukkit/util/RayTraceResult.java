// Server API stand-in.
package org.bukkit.util;

import org.bukkit.entity.*;

public class RayTraceResult {

    private final Entity hitEntity;

    /**
     * Holds only the entity; Bukkit's also holds the hit position.
     */
    public RayTraceResult(Entity hitEntity) {
        this.hitEntity = hitEntity;
    }

    public Entity getHitEntity() {
        return hitEntity;
    }
}
