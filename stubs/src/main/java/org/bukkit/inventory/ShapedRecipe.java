// Server API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public ItemStack getResult() {
        return result.clone();
    }

    /**
     * Unlike Bukkit, this returns nothing and does not check for one to three rows of one to three
     * characters.
     */
    public void shape(String... rows) {
        shape = rows;
    }

    public void setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
    }

    // A 3x3 grid matches a 3x3 shape cell for cell; a space is an empty cell
    public boolean matches(ItemStack[] grid) {
        String cells = String.join("", shape);
        for (int i = 0; i < 9; i++) {
            char symbol = cells.charAt(i);
            Material wanted = symbol == ' ' ? Material.AIR : ingredients.get(symbol);
            Material given = grid[i] == null ? Material.AIR : grid[i].getType();
            if (wanted != given) {
                return false;
            }
        }
        return true;
    }
}
