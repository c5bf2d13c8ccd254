// Stand-in for the Bukkit API's PluginManager (own code, not Bukkit's): plugins, listeners and event calls.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public class PluginManager {
    private final Server server;
    private final JavaPluginLoader loader;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method, EventPriority priority, boolean ignoreCancelled) {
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

    // Calls onDisable, cancels its tasks, and drops its listeners and services.
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            loader.disablePlugin(plugin);
            server.getScheduler().cancelTasks(plugin);
            server.getServicesManager().unregisterAll(plugin);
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
            EventHandler marker = method.getAnnotation(EventHandler.class);
            if (marker == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                server.getLogger().severe(plugin.getName() + " tried to register an invalid event handler " + method);
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method, marker.priority(), marker.ignoreCancelled()));
        }
    }

    // Stand-in only: every listener registered so far, for tests.
    public List<Listener> getListeners() {
        return listeners;
    }

    // Calls the handlers whose parameter type accepts the event, LOWEST priority first, in registration order.
    // A handler that throws is logged and the others still run.
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                matching.add(handler);
            }
        }
        matching.sort(Comparator.comparing(Handler::priority));
        for (Handler handler : matching) {
            if (handler.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) {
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
