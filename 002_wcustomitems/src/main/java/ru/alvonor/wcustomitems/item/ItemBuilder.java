package ru.alvonor.wcustomitems.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.tools.Util;

/**
 * Builds an item stack: from a stack, or from the config section at a path, with the keys material, name and
 * lore (colours with '&amp;'). A written tag is kept in the stack's meta, so copies carry it.
 */
public class ItemBuilder {
    private final ItemStack item;

    /** The form the obfuscated CustomItem calls; the key arguments carry no meaning. */
    public ItemBuilder(ItemStack item, int keyHigh, int keyMiddle, short keyLow) {
        this.item = item.clone();
    }

    public ItemBuilder(ConfigurationSection config, String path) {
        ConfigurationSection section = config.getConfigurationSection(path);
        this.item = new ItemStack(Material.matchMaterial(section.getString("material")));
        ItemMeta meta = item.getItemMeta();
        if (section.contains("name")) {
            meta.setDisplayName(Util.color(section.getString("name")));
        }
        List<String> lore = new ArrayList<>();
        for (String line : section.getStringList("lore")) {
            lore.add(Util.color(line));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
    }

    public ItemBuilder write(String key, String value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(new NamespacedKey(CustomItemPlugin.getInstance(), key), PersistentDataType.STRING, value);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item.clone();
    }
}
