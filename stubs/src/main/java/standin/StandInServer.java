// Stand-in server (not a Minecraft server, no game): loads a plugin, keeps worlds, players and mobs,
// dispatches commands, calls events and runs scheduled tasks when ticked.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class StandInServer implements Server {
    private final Logger logger = Logger.getAnonymousLogger();
    private final List<Throwable> errors = new ArrayList<>();
    private final PluginManager pluginManager;
    private final StandInScheduler scheduler;
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    // Plugins keep their data in baseDirectory/plugins/<name>. The server becomes Bukkit.getServer().
    public StandInServer(File baseDirectory) {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                PrintStream out = record.getLevel().intValue() >= Level.WARNING.intValue() ? System.err : System.out;
                out.println("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    errors.add(record.getThrown());
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        scheduler = new StandInScheduler(logger);
        pluginManager = new PluginManager(this, new File(baseDirectory, "plugins"));
        Bukkit.setServer(this);
    }

    // Every exception logged so far (failed event handlers, tasks, plugin enabling), oldest first.
    public List<Throwable> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    // Loads the plugin jar or class directory (it must hold plugin.yml); not enabled yet.
    public Plugin loadPlugin(File jarOrDirectory) {
        try {
            return pluginManager.loadPlugin(jarOrDirectory);
        } catch (InvalidPluginException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    // Calls onEnable; throws IllegalStateException (the cause being onEnable's exception) when that fails.
    public void enablePlugin(Plugin plugin) {
        int before = errors.size();
        pluginManager.enablePlugin(plugin);
        if (!plugin.isEnabled()) {
            throw new IllegalStateException(plugin.getName() + " could not be enabled",
                    errors.size() > before ? errors.get(errors.size() - 1) : null);
        }
    }

    public void shutdown() {
        pluginManager.disablePlugins();
    }

    public World createWorld(String name) {
        World world = new World();
        worlds.add(world);
        return world;
    }

    public Player addPlayer(String name, World world, double x, double y, double z) {
        Player player = new Player(name, new Location(world, x, y, z));
        players.add(player);
        return player;
    }

    // A mob named like its kind (e.g. "Zombie"), with 20 health.
    public LivingEntity spawnMob(String name, World world, double x, double y, double z) {
        return new LivingEntity(name, new Location(world, x, y, z));
    }

    public <T extends Event> T callEvent(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    // n ticks: each runs the due tasks, then counts down potion effects (removing those that end).
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.heartbeat();
            for (World world : worlds) {
                for (LivingEntity living : world.getLivingEntities()) {
                    for (PotionEffect effect : living.getActivePotionEffects()) {
                        living.removePotionEffect(effect.getType());
                        if (effect.getDuration() > 1) {
                            living.addPotionEffect(effect.withDuration(effect.getDuration() - 1), true);
                        }
                    }
                }
            }
        }
    }

    public long getCurrentTick() {
        return scheduler.getCurrentTick();
    }

    // The line a player types after '/': split on single spaces, the first piece is the label and the rest the
    // arguments. True when a command had that label (whatever it returned); an unknown label tells the sender.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] pieces = commandLine.split(" ", -1);
        String label = pieces[0].toLowerCase(Locale.ROOT);
        Command command = getPluginCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        command.execute(sender, label, Arrays.copyOfRange(pieces, 1, pieces.length));
        return true;
    }

    // Completions for a partly typed line (split as dispatchCommand does); empty for an unknown command.
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] pieces = commandLine.split(" ", -1);
        String label = pieces[0].toLowerCase(Locale.ROOT);
        Command command = getPluginCommand(label);
        if (command == null) {
            return new ArrayList<>();
        }
        List<String> result = command.tabComplete(sender, label, Arrays.copyOfRange(pieces, 1, pieces.length));
        return result == null ? new ArrayList<>() : result;
    }

    // By name (case ignored).
    public PluginCommand getPluginCommand(String name) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (plugin instanceof JavaPlugin java && java.getCommand(name) != null) {
                return java.getCommand(name);
            }
        }
        return null;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        for (Player player : players) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return Collections.unmodifiableList(online);
    }

    // The online player of exactly that name, else the one whose name starts with it and is shortest; or null.
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        String wanted = name.toLowerCase(Locale.ROOT);
        Player found = null;
        for (Player player : getOnlinePlayers()) {
            if (player.getName().toLowerCase(Locale.ROOT).startsWith(wanted)
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public Player getPlayerExact(String name) {
        for (Player player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
