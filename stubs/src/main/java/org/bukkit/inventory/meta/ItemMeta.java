// Server API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import net.kyori.adventure.text.*;
import org.bukkit.persistence.*;

/**
 * No getters for lore, unbreakable or model data, unlike Bukkit.
 */
public class ItemMeta {

    private Component displayName;
    private List<Component> lore;
    private boolean unbreakable;
    private int customModelData;
    private final PersistentDataContainer container = new PersistentDataContainer();

    public Component displayName() {
        return displayName;
    }

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public void lore(List<Component> lore) {
        this.lore = lore;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public void setCustomModelData(int customModelData) {
        this.customModelData = customModelData;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
