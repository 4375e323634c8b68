// Server API stand-in.
package org.bukkit;

import org.bukkit.util.*;

/**
 * Immutable record in this stub; Bukkit's Location is mutable.
 */
public record Location(World world, double x, double y, double z, float yaw, float pitch) {

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
