// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public class PlayerInteractEvent {

    private final Player player;
    private final Action action;
    private final ItemStack item;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Action action, ItemStack item) {
        this.player = player;
        this.action = action;
        this.item = item;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * The flag is only stored and nothing reads it, unlike Bukkit.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
