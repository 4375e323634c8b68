// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Lacks the previous and new slot numbers that Bukkit's event carries.
 */
public class PlayerItemHeldEvent {

    private final Player player;

    public PlayerItemHeldEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
