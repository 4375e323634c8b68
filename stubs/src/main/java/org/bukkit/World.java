// Server API stand-in.
package org.bukkit;

import java.util.*;
import java.util.function.*;
import org.bukkit.entity.*;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {

    private final List<Entity> entities = new ArrayList<>();

    /**
     * Returns the live backing list, so callers can add entities; Bukkit returns a new list.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    // The nearest entity passing the filter whose 0.6 x 1.95 box the ray meets
    public RayTraceResult rayTraceEntities(Location start, Vector direction, double maxDistance, Predicate<Entity> filter) {
        Vector d = direction.normalize();
        double[] from = {start.x(), start.y(), start.z()}, dir = {d.x(), d.y(), d.z()};
        Entity nearest = null;
        double best = maxDistance;
        for (Entity entity : entities) {
            if (!filter.test(entity)) {
                continue;
            }
            Location p = entity.getLocation();
            double[] low = {p.x() - 0.3, p.y(), p.z() - 0.3}, high = {p.x() + 0.3, p.y() + 1.95, p.z() + 0.3};
            double enter = 0, exit = best;
            for (int i = 0; i < 3; i++) {
                double t1 = (low[i] - from[i]) / dir[i], t2 = (high[i] - from[i]) / dir[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
            if (enter <= exit) {
                nearest = entity;
                best = enter;
            }
        }
        // The result holds only the entity, without the hit position or face Bukkit gives.
        return nearest == null ? null : new RayTraceResult(nearest);
    }
}
