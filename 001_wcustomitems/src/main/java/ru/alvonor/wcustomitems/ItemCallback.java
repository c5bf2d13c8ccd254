package ru.alvonor.wcustomitems;

import java.util.Map;

import org.bukkit.entity.Player;

/**
 * CustomItem passes each element of its selected list to a call site typed with this interface.
 */
public interface ItemCallback {
    void a(Player player, int first, int second, short third);
    String a(int height, byte kind, int variant);
    void a(char opcode, char flags, int count, Map heights);
}
