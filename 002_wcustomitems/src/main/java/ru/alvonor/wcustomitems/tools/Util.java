package ru.alvonor.wcustomitems.tools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.alvonor.wcustomitems.CustomItemPlugin;

/**
 * The static helpers that the call sites reach and no other class holds.
 */
public class Util {

    /** Translates '&' colour codes. */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /** Keeps the candidates that start with the last argument. */
    public static List<String> tab(List<String> candidates, String[] args) {
        List<String> kept = new ArrayList<>();
        for (String candidate : candidates) {
            if (candidate.startsWith(args[args.length - 1])) {
                kept.add(candidate);
            }
        }
        return kept;
    }

    /** The plugin's config.yml. */
    public static FileConfiguration config() {
        return CustomItemPlugin.getInstance().getConfig();
    }

    public static int getInt(String path) {
        return config().getInt(path);
    }

    public static String getString(String path) {
        return config().getString(path);
    }

    public static boolean getBoolean(String path) {
        return config().getBoolean(path);
    }

    /** The keys of the section at path, or null when there is none. */
    public static List<String> getList(String path) {
        ConfigurationSection section = config().getConfigurationSection(path);
        return section == null ? null : new ArrayList<>(section.getKeys(false));
    }

    /** A YAML file of the plugin's data folder, empty when it does not exist. */
    public static FileConfiguration load(String fileName) {
        return YamlConfiguration.loadConfiguration(new File(CustomItemPlugin.getInstance().getDataFolder(), fileName));
    }

    public static void save(FileConfiguration configuration, String fileName) {
        try {
            configuration.save(new File(CustomItemPlugin.getInstance().getDataFolder(), fileName));
        } catch (IOException error) {
            error.printStackTrace();
        }
    }
}
