// Stand-in for the Bukkit API's PlayerInventory (own code, not Bukkit's): 36 storage slots (0-8 the hotbar),
// 4 armour slots and the off hand (40); the main hand is the held hotbar slot (0 at start).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    private static final int OFF_HAND = 40;

    private final HumanEntity holder;
    private int heldSlot;

    public PlayerInventory(HumanEntity holder) {
        super(41);
        this.holder = holder;
    }

    @Override
    protected int storageSize() {
        return 36;
    }

    public HumanEntity getHolder() {
        return holder;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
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

    public ItemStack getItemInOffHand() {
        ItemStack item = getItem(OFF_HAND);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(OFF_HAND, item);
    }

    public ItemStack getItemInHand() {
        return getItemInMainHand();
    }

    public void setItemInHand(ItemStack item) {
        setItemInMainHand(item);
    }
}
