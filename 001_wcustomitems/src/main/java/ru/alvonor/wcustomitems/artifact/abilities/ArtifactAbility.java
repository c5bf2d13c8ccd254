package ru.alvonor.wcustomitems.artifact.abilities;

import java.util.Map;

import org.bukkit.entity.Player;

/**
 * ArtifactItem passes each element of its selected list to a call site typed with this interface.
 */
public interface ArtifactAbility {
    void useArtifact(Player player);
    String getName();
    void variables(Map<String, Object> variables);
}
