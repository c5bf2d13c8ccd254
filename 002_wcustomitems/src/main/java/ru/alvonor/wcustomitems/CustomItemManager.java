/*
 * Builds the custom items from config.yml: an artifact for each key under "artifacts", then a rune
 * for each subsection under "runes", built by RuneManager. Ability objects that are listeners are
 * registered with the plugin and kept in listeners, so the next load can unregister them. reload
 * re-reads the file and loads again. The new list replaces items only once it is complete.
 */
package ru.alvonor.wcustomitems;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import ru.alvonor.wcustomitems.artifact.Artifact;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactGravityWell;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactHeavenly;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactLightning;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactPowerPush;
import ru.alvonor.wcustomitems.item.ItemBuilder;
import ru.alvonor.wcustomitems.rune.RuneManager;

/**
 * Holds the items that config.yml lists: the sections under "artifacts" and under "runes".
 */
public class CustomItemManager implements Listener {
    /**
     * One supplier per ability kind. loadArtifact calls each one for every listed entry, so each
     * artifact gets its own ability objects and never shares them.
     */
    private static final List<Supplier<ArtifactAbility>> ABILITIES = List.of(
            ArtifactGravityWell::new, ArtifactHeavenly::new, ArtifactLightning::new, ArtifactPowerPush::new);

    private final RuneManager runeManager = new RuneManager();
    private List<CustomItem> items = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Loads at once, so CustomItemPlugin.getInstance() must already return the plugin and its
     * config when this is constructed.
     */
    public CustomItemManager() {
        load();
    }

    public List<CustomItem> getItems() {
        return items;
    }

    /**
     * Linear search by name. The first match wins, so an artifact shadows a rune of the same name,
     * and null comes back when nothing matches.
     */
    public CustomItem getItem(String name) {
        for (CustomItem item : items) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    public void reload() {
        CustomItemPlugin.getInstance().reloadConfig();
        load();
    }

    private void load() {
        // Unregisters the previous load's ability listeners first; without this, a reload would
        // leave the old ability handlers reacting to events beside the new ones.
        listeners.forEach(HandlerList::unregisterAll);
        listeners.clear();
        FileConfiguration config = CustomItemPlugin.getInstance().getConfig();
        List<CustomItem> loaded = new ArrayList<>();
        ConfigurationSection artifacts = config.getConfigurationSection("artifacts");
        for (String name : artifacts == null ? List.<String>of() : artifacts.getKeys(false)) {
            loaded.add(loadArtifact(config, name));
        }
        ConfigurationSection runes = config.getConfigurationSection("runes");
        for (String name : runes == null ? List.<String>of() : runes.getKeys(false)) {
            if (runes.isConfigurationSection(name)) {
                loaded.add(runeManager.loadRune(config, "runes." + name));
            }
        }
        items = loaded;
    }

    @SuppressWarnings("unchecked")
    private Artifact loadArtifact(FileConfiguration config, String name) {
        ConfigurationSection section = config.getConfigurationSection("artifacts." + name);
        // nameUUIDFromBytes gives the same UUID for the same name on every load and restart, so
        // "artifact:relic" always maps to one UUID.
        UUID uuid = UUID.nameUUIDFromBytes(("artifact:" + name).getBytes(StandardCharsets.UTF_8));
        Artifact artifact = new Artifact(name, uuid, new ItemBuilder(config, "artifacts." + name).build(), section.getInt("cooldown"));
        List<ArtifactAbility> abilities = new ArrayList<>();
        for (Map<?, ?> listed : section.getMapList("abilities")) {
            // There is no break: every kind whose name equals the entry's name is configured and
            // added, and the instances that do not match are dropped.
            for (Supplier<ArtifactAbility> kind : ABILITIES) {
                ArtifactAbility ability = kind.get();
                if (ability.getName().equals(listed.get("name"))) {
                    ability.variables((Map<String, Object>) listed.get("variables"));
                    if (ability instanceof Listener) {
                        Bukkit.getPluginManager().registerEvents((Listener) ability, CustomItemPlugin.getInstance());
                        listeners.add((Listener) ability);
                    }
                    abilities.add(ability);
                }
            }
        }
        artifact.setAbilities(abilities);
        return artifact;
    }
}
