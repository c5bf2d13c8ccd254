// Stand-in example (not a game): a server in a fresh temporary folder with one world, the player Steve at 0,64,0
// and three mobs near him; loads and enables the plugin jar given, then reads lines from standard input:
//   /<command line>   Steve runs it (split on single spaces, so "/  Steve relic" gives "" and "", "Steve", "relic")
//   use [slot]        Steve right-clicks with the item in his main hand (first holding that slot)
//   tick [n]          the server advances n ticks (20 if not given)
//   quit              ends (so does the end of input)
// After each line it prints what Steve received and what changed for the mobs. A lightning strike that appears
// hurts the living entities within 3 blocks by 5, as the game would: an EntityDamageByEntityEvent is fired for each.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public final class Example {
    private final StandInServer server;
    private final World world;
    private final Player steve;
    private final List<LivingEntity> mobs = new ArrayList<>();
    private final Set<Entity> strikesSeen = new HashSet<>();
    private final Map<Object, String> last = new HashMap<>();
    private int messagesSeen;

    private Example(File base) {
        server = new StandInServer(base);
        world = server.createWorld("world");
        steve = server.addPlayer("Steve", world, 0, 64, 0);
        steve.setOp(true);
        mobs.add(server.spawnMob("Zombie", world, 3, 64, 0));
        mobs.add(server.spawnMob("Skeleton", world, 0, 64, -3));
        mobs.add(server.spawnMob("Creeper", world, -2, 64, 2));
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stand-in-server.jar <plugin jar>");
            System.exit(2);
        }
        File base = Files.createTempDirectory("stand-in-server").toFile();
        Example example = new Example(base);
        System.out.println("server folder: " + base);
        Plugin plugin = example.server.loadPlugin(new File(args[0]));
        example.server.enablePlugin(plugin);
        System.out.println("enabled " + plugin.getName() + "; Steve is at 0,64,0 with a Zombie, a Skeleton and a Creeper near."
                + " Type /<command>, use [slot], tick [n] or quit.");
        example.report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            example.handle(line);
            example.lightningHurts();
            example.report();
        }
        example.server.shutdown();
    }

    private void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.dispatchCommand(steve, line.substring(1));
            } else if (words[0].equals("use")) {
                if (words.length > 1) {
                    steve.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
                }
                ItemStack hand = steve.getInventory().getItemInMainHand();
                server.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, hand));
            } else if (words[0].equals("tick")) {
                server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 20);
                System.out.println("tick " + server.getCurrentTick());
            } else if (!line.isBlank()) {
                System.out.println("? /<command>, use [slot], tick [n] or quit");
            }
        } catch (RuntimeException e) {
            System.out.println("failed: " + e);
            if (e.getCause() != null) {
                e.getCause().printStackTrace(System.out);
            }
        }
    }

    private void lightningHurts() {
        for (Entity entity : world.getEntities()) {
            if (entity instanceof LightningStrike strike && !strike.isEffect() && strikesSeen.add(strike)) {
                for (LivingEntity hit : world.getNearbyLivingEntities(strike.getLocation(), 3)) {
                    EntityDamageByEntityEvent event = server.callEvent(
                            new EntityDamageByEntityEvent(strike, hit, EntityDamageEvent.DamageCause.LIGHTNING, 5.0));
                    if (!event.isCancelled() && !hit.isDead()) {
                        hit.setHealth(Math.max(0, hit.getHealth() - event.getDamage()));
                    }
                }
            }
        }
    }

    private void report() {
        List<String> messages = steve.getReceivedMessages();
        for (; messagesSeen < messages.size(); messagesSeen++) {
            System.out.println("Steve got: " + messages.get(messagesSeen));
        }
        ItemStack[] contents = steve.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            changed("slot " + slot, "Steve's slot " + slot + ": ", describe(contents[slot]));
        }
        StringBuilder effects = new StringBuilder();
        for (PotionEffect effect : steve.getActivePotionEffects()) {
            effects.append(effect.getType() == null ? "(no type)" : effect.getType().getName()).append(' ').append(effect.getAmplifier() + 1).append(" (")
                    .append(effect.getDuration()).append(" ticks) ");
        }
        changed("effects", "Steve's effects: ", effects.length() == 0 ? "none" : effects.toString().trim());
        for (LivingEntity mob : mobs) {
            changed(mob, mob.getName() + ": ", String.format("at %.2f, %.2f, %.2f, velocity %s, health %.1f%s",
                    mob.getLocation().getX(), mob.getLocation().getY(), mob.getLocation().getZ(),
                    mob.getVelocity(), mob.getHealth(), mob.isDead() ? " (dead)" : ""));
        }
    }

    // Prints the state when it differs from the one printed last time for that key (an effect list only
    // when more than the durations changed).
    private void changed(Object key, String label, String state) {
        String compared = key.equals("effects") ? state.replaceAll("\\(\\d+ ticks\\)", "") : state;
        String before = last.put(key, compared);
        boolean emptySlot = before == null && state.equals("empty");
        if (!compared.equals(before) && !emptySlot) {
            System.out.println(label + state);
        }
    }

    private static String describe(ItemStack item) {
        if (item == null) {
            return "empty";
        }
        ItemMeta meta = item.getItemMeta();
        String text = item.getType() + " x" + item.getAmount();
        if (meta != null && meta.hasDisplayName()) {
            text += " \"" + meta.getDisplayName() + "\"";
        }
        if (meta != null && meta.hasLore()) {
            text += " lore " + meta.getLore();
        }
        return text;
    }
}
