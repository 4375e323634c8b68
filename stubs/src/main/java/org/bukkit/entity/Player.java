// Server API stand-in.
package org.bukkit.entity;

import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location) {
        super(name, location);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public boolean isOnline() {
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Eye height is fixed at 1.62; Bukkit's varies with pose, such as sneaking.
     */
    public Location getEyeLocation() {
        Location at = getLocation();
        return new Location(at.world(), at.x(), at.y() + 1.62, at.z(), at.yaw(), at.pitch());
    }

    @Override
    public void sendMessage(Component message) {
        Bukkit.getServer().print("[" + getName() + "] ", message);
    }

    public void sendActionBar(Component message) {
        Bukkit.getServer().print("[" + getName() + " action bar] ", message);
    }
}
