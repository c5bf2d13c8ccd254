package ru.alvonor.wcustomitems;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import standin.StandInServer;

/** A stand-in server with a world, one player and three mobs near him, and the plugin loaded from target/classes. */
class Host {
    private static int players;

    final StandInServer server;
    final World world;
    final Player player;
    final LivingEntity near;
    final LivingEntity other;
    final LivingEntity far;
    final CustomItemPlugin plugin;

    /** config: the config.yml to start with, or null for the shipped one. */
    Host(File folder, String config) throws IOException {
        server = new StandInServer(folder);
        world = server.createWorld("world");
        player = server.addPlayer("Steve" + ++players, world, 0, 64, 0);
        player.setOp(true);
        near = server.spawnMob("Zombie", world, 3, 64, 0);
        other = server.spawnMob("Skeleton", world, 0, 64, -2);
        far = server.spawnMob("Creeper", world, 30, 64, 0);
        if (config != null) {
            File data = new File(folder, "plugins/WCustomItems");
            data.mkdirs();
            Files.writeString(new File(data, "config.yml").toPath(), config);
        }
        plugin = (CustomItemPlugin) server.loadPlugin(new File("target/classes"));
        server.enablePlugin(plugin);
    }

    CustomItem item(String name) {
        return plugin.getCustomItemManager().getItem(name);
    }

    /** Steve right-clicks with the stack in his hand. */
    void use(ItemStack stack) {
        player.getInventory().setItemInMainHand(stack);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, stack));
    }
}
