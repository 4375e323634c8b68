// Server API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only a few of Bukkit's materials.
     */
    AIR, STICK, TRIDENT, OAK_PLANKS, COBBLESTONE, IRON_INGOT, GOLD_INGOT, DIAMOND, NETHERITE_INGOT
}
