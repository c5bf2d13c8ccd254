/*
 * Handles right-clicks made with an item in hand. The first custom item whose stack matches is
 * used and put on cooldown; while its cooldown runs, the player only sees the seconds left.
 */
package ru.alvonor.wcustomitems.artifact;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.tools.ActionBar;
import ru.alvonor.wcustomitems.tools.Cooldown;

/**
 * Uses the custom item a player right-clicks with, unless the player still waits for it.
 */
public class ArtifactListener implements Listener {
    private final CustomItemPlugin plugin;

    public ArtifactListener(CustomItemPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        ItemStack stack = event.getItem();
        // && binds tighter than ||, so the event is ignored when the hand is empty or the action
        // is anything but a right-click on air or a block.
        if (stack == null || event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        Player player = event.getPlayer();
        for (CustomItem item : plugin.getCustomItemManager().getItems()) {
            if (stack.isSimilar(item.getItemStack())) {
                if (Cooldown.hasCooldown(player, item.getName())) {
                    ActionBar.sendActionBar(player, "&c" + Cooldown.getCooldown(player, item.getName()) + " s");
                } else {
                    item.activate(player);
                    Cooldown.addCooldown(player, item.getName(), item.getCooldown());
                }
                // Returns after the first match, so one click uses at most one item.
                return;
            }
        }
    }
}
