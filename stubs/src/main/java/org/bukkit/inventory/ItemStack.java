// Stand-in for the Bukkit API's ItemStack (own code, not Bukkit's): type, amount, meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount);
        meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    // A copy of the meta (a fresh one when none); null for AIR.
    public ItemMeta getItemMeta() {
        if (type.isAir()) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type.isAir()) {
            return false;
        }
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    private ItemMeta metaOrEmpty() {
        return meta == null ? new ItemMeta() : meta;
    }

    // Same type and meta; the amount is not compared.
    public boolean isSimilar(ItemStack other) {
        return other != null && (other == this || other.type == type && other.metaOrEmpty().equals(metaOrEmpty()));
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }
}
