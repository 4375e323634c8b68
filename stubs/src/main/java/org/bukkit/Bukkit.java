// Server API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.scheduler.*;

public final class Bukkit {

    /**
     * Set directly here; Bukkit uses setServer.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }
}
