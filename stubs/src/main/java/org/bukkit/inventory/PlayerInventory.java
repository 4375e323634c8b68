// Server API stand-in.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private int heldItemSlot;

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }

    /**
     * An empty slot gives null here; Bukkit gives an air stack.
     */
    public ItemStack getItemInMainHand() {
        return slots[heldItemSlot];
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
