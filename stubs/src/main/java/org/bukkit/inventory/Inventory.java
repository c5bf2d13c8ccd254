// Stand-in for the Bukkit API's Inventory (own code, not Bukkit's): numbered slots, null when empty.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
    }

    public int getSize() {
        return slots.length;
    }

    // The slots addItem fills, from 0.
    protected int storageSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType().isAir() ? null : item.clone();
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void setContents(ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    public ItemStack[] getStorageContents() {
        ItemStack[] storage = new ItemStack[storageSize()];
        System.arraycopy(slots, 0, storage, 0, storage.length);
        return storage;
    }

    // Tops up similar stacks, then fills empty slots; returns what did not fit, by argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            int remaining = item.getAmount();
            int max = item.getMaxStackSize();
            for (int slot = 0; slot < storageSize() && remaining > 0; slot++) {
                ItemStack there = slots[slot];
                if (there != null && there.isSimilar(item) && there.getAmount() < max) {
                    int moved = Math.min(remaining, max - there.getAmount());
                    there.setAmount(there.getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int slot = 0; slot < storageSize() && remaining > 0; slot++) {
                if (slots[slot] == null) {
                    ItemStack placed = item.clone();
                    placed.setAmount(Math.min(remaining, max));
                    slots[slot] = placed;
                    remaining -= placed.getAmount();
                }
            }
            if (remaining > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(remaining);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    // Takes away similar items up to each amount; returns what could not be taken, by argument index.
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int remaining = items[i].getAmount();
            for (int slot = 0; slot < slots.length && remaining > 0; slot++) {
                ItemStack there = slots[slot];
                if (there != null && there.isSimilar(items[i])) {
                    int taken = Math.min(remaining, there.getAmount());
                    there.setAmount(there.getAmount() - taken);
                    if (there.getAmount() <= 0) {
                        slots[slot] = null;
                    }
                    remaining -= taken;
                }
            }
            if (remaining > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(remaining);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    public boolean contains(ItemStack item) {
        return first(item) >= 0;
    }

    public int first(Material material) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot] != null && slots[slot].getType() == material) {
                return slot;
            }
        }
        return -1;
    }

    public int first(ItemStack item) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (item != null && item.equals(slots[slot])) {
                return slot;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        for (ItemStack item : slots) {
            if (item != null) {
                return false;
            }
        }
        return true;
    }

    public void clear(int index) {
        slots[index] = null;
    }

    public void clear() {
        java.util.Arrays.fill(slots, null);
    }
}
