/*
 * Builds spear items and recognises them later: each spear is a trident carrying a display name,
 * fixed lore, custom model data and its type name stored under a plugin-scoped persistent data
 * key. isSpear and getSpearType read that key back, and registerRecipes adds one shaped recipe per
 * type whose result comes from createSpear, so crafted spears carry the same tag.
 */
package com.dalneRio.managers;

import com.dalneRio.DalneRio;
import com.dalneRio.enums.SpearType;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SpearManager {

    private final DalneRio plugin;
    /**
     * Key named spear_type under this plugin's namespace; its presence alone decides whether an
     * item counts as a spear.
     */
    private final NamespacedKey spearKey;

    public SpearManager(DalneRio plugin) {
        this.plugin = plugin;
        this.spearKey = new NamespacedKey(plugin, "spear_type");
    }

    public ItemStack createSpear(SpearType type) {
        ItemStack spear = new ItemStack(Material.TRIDENT);
        ItemMeta meta = spear.getItemMeta();

        meta.displayName(Component.text(type.getDisplayName())
            .color(TextColor.color(type.getColor()))
            .decoration(TextDecoration.ITALIC, false));

        List<Component> lore = new ArrayList<>();
        // Empty text components act as blank spacer lines in the tooltip.
        lore.add(Component.text(""));
        lore.add(Component.text("Jab Attack (Left Click)")
            .color(TextColor.color(0xFFD700))
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.text("  +1 Block Reach")
            .color(TextColor.color(0xAAAAAA))
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.text(""));
        lore.add(Component.text("Charge Attack (Hold Right Click)")
            .color(TextColor.color(0xFFD700))
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.text("  Velocity-based damage")
            .color(TextColor.color(0xAAAAAA))
            .decoration(TextDecoration.ITALIC, false));
        lore.add(Component.text(""));

        meta.lore(lore);
        // The enum constant name is stored, e.g. NETHERITE, and getSpearType parses it back with
        // valueOf.
        meta.getPersistentDataContainer().set(spearKey, PersistentDataType.STRING, type.name());
        
        // Spears keep normal durability
        meta.setUnbreakable(false);
        
        // Set custom model data per spear type
        meta.setCustomModelData(getCustomModelData(type));

        // Changes to the meta take effect only once it is set back on the stack.
        spear.setItemMeta(meta);
        return spear;
    }

    private int getCustomModelData(SpearType type) {
        // Values 1 to 6 follow the enum's declaration order; the exhaustive switch needs a case
        // for any new constant.
        return switch (type) {
            case WOODEN -> 1;
            case STONE -> 2;
            case IRON -> 3;
            case GOLDEN -> 4;
            case DIAMOND -> 5;
            case NETHERITE -> 6;
        };
    }

    public boolean isSpear(ItemStack item) {
        // Items without meta cannot carry the tag, and the null check covers an empty hand.
        if (item == null || !item.hasItemMeta()) {
            return false;
        }
        return item.getItemMeta().getPersistentDataContainer().has(spearKey, PersistentDataType.STRING);
    }

    public SpearType getSpearType(ItemStack item) {
        if (!isSpear(item)) {
            return null;
        }
        String typeName = item.getItemMeta().getPersistentDataContainer().get(spearKey, PersistentDataType.STRING);
        // A stored name that matches no constant returns null instead of throwing.
        try {
            return SpearType.valueOf(typeName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void registerRecipes() {
        for (SpearType type : SpearType.values()) {
            // Keys are spear_ plus the lower-cased type, e.g. spear_iron, so each type gets a
            // distinct recipe key.
            NamespacedKey recipeKey = new NamespacedKey(plugin, "spear_" + type.name().toLowerCase());
            ShapedRecipe recipe = new ShapedRecipe(recipeKey, createSpear(type));
            
            // The tier material sits above two sticks in the middle column, with the side columns
            // empty.
            recipe.shape(" M ", " S ", " S ");
            recipe.setIngredient('M', type.getMaterial());
            recipe.setIngredient('S', Material.STICK);
            
            plugin.getServer().addRecipe(recipe);
        }
    }

    public NamespacedKey getSpearKey() {
        return spearKey;
    }
}
