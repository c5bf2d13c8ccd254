// Stand-in for the Bukkit API's PluginManager (own code, not Bukkit's): plugins, listeners and event calls.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public class PluginManager {
    private final Server server;
    private final JavaPluginLoader loader;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    // Stand-in: plugins' data folders go under pluginsFolder.
    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.loader = new JavaPluginLoader(server);
        loader.setPluginsFolder(pluginsFolder);
    }

    // Reads plugin.yml of the jar or directory and makes the main class; the plugin is not enabled yet.
    public Plugin loadPlugin(File file) throws InvalidPluginException {
        Plugin plugin = loader.loadPlugin(file);
        if (getPlugin(plugin.getName()) != null) {
            throw new InvalidPluginException("A plugin named " + plugin.getName() + " is already loaded");
        }
        plugins.add(plugin);
        plugin.onLoad();
        return plugin;
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    // Marks it enabled and calls onEnable; if that throws, the error is logged and the plugin disabled again.
    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            loader.enablePlugin(plugin);
        }
    }

    // Calls onDisable, cancels its tasks, and drops its listeners.
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            loader.disablePlugin(plugin);
            server.getScheduler().cancelTasks(plugin);
            handlers.removeIf(handler -> handler.plugin() == plugin);
        }
    }

    public void disablePlugins() {
        for (Plugin plugin : getPlugins()) {
            disablePlugin(plugin);
        }
    }

    // Every method marked @EventHandler with one Event parameter becomes a handler.
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
        Set<Method> methods = new LinkedHashSet<>();
        for (Method method : listener.getClass().getMethods()) {
            methods.add(method);
        }
        for (Method method : listener.getClass().getDeclaredMethods()) {
            methods.add(method);
        }
        for (Method method : methods) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                server.getLogger().severe(plugin.getName() + " tried to register an invalid event handler " + method);
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method));
        }
    }

    // Stand-in only: what HandlerList.unregisterAll does, for all events at once.
    public void unregisterEvents(Listener listener) {
        listeners.remove(listener);
        handlers.removeIf(handler -> handler.listener() == listener);
    }

    // Stand-in only: every listener registered and not unregistered, for tests.
    public List<Listener> getListeners() {
        return listeners;
    }

    // Calls the handlers whose parameter type accepts the event, in registration order.
    // A handler that throws is logged and the others still run.
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + handler.plugin().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.getLogger().log(Level.SEVERE, "Could not call " + handler.method(), e);
            }
        }
    }
}
