/*
 * Fixed set of spear tiers, each pairing a display name, an RGB colour used for the item name, and
 * the material placed at the top of its crafting recipe.
 */
package com.dalneRio.enums;

import org.bukkit.Material;

public enum SpearType {
    WOODEN("Wooden Spear", 0x8B4513, Material.OAK_PLANKS),
    STONE("Stone Spear", 0x808080, Material.COBBLESTONE),
    IRON("Iron Spear", 0xD8D8D8, Material.IRON_INGOT),
    GOLDEN("Golden Spear", 0xFFD700, Material.GOLD_INGOT),
    DIAMOND("Diamond Spear", 0x00FFFF, Material.DIAMOND),
    /**
     * Constant names are stored on items and lower-cased into config keys, so renaming one changes
     * both and leaves existing items unrecognised.
     */
    NETHERITE("Netherite Spear", 0x654321, Material.NETHERITE_INGOT);

    private final String displayName;
    private final int color;
    private final Material material;

    SpearType(String displayName, int color, Material material) {
        this.displayName = displayName;
        this.color = color;
        this.material = material;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getColor() {
        return color;
    }

    public Material getMaterial() {
        return material;
    }
}
