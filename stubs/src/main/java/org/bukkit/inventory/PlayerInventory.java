// Stand-in for the Bukkit API's PlayerInventory (own code, not Bukkit's): 36 storage slots (0-8 the hotbar),
// 4 armour slots and the off hand (40); the main hand is the held hotbar slot (0 at start).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(41);
    }

    @Override
    protected int storageSize() {
        return 36;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    // Never null: AIR when the hand is empty.
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(heldSlot, item);
    }
}
