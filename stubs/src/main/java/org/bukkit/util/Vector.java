// Server API stand-in.
package org.bukkit.util;

/**
 * Immutable; Bukkit's subtract and normalize modify in place.
 */
public record Vector(double x, double y, double z) {

    public Vector subtract(Vector other) {
        return new Vector(x - other.x, y - other.y, z - other.z);
    }

    public double dot(Vector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vector normalize() {
        double length = Math.sqrt(dot(this));
        return new Vector(x / length, y / length, z / length);
    }

    @Override
    public Vector clone() {
        return this;
    }
}
