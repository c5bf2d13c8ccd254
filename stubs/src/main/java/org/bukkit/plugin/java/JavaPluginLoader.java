// Stand-in for the Bukkit API's JavaPluginLoader (own code, not Bukkit's): plugin.yml (main, name, commands),
// the main class made with its public no-argument constructor, data folder plugins/<name> under the server's folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class JavaPluginLoader {
    private final Server server;
    private File pluginsFolder = new File("plugins");

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    // Stand-in: the folder that holds each plugin's data folder.
    public void setPluginsFolder(File folder) {
        pluginsFolder = folder;
    }

    static InputStream open(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setUseCaches(false);
        return connection.getInputStream();
    }

    public Plugin loadPlugin(File file) throws InvalidPluginException {
        if (!file.exists()) {
            throw new InvalidPluginException(file + " does not exist");
        }
        PluginClassLoader classLoader;
        Map<?, ?> description;
        try {
            classLoader = new PluginClassLoader(file.toURI().toURL(), JavaPluginLoader.class.getClassLoader());
            URL yml = classLoader.findResource("plugin.yml");
            if (yml == null) {
                throw new InvalidPluginException(file + " has no plugin.yml");
            }
            try (InputStream in = open(yml)) {
                Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
                if (!(loaded instanceof Map<?, ?> map)) {
                    throw new InvalidPluginException("plugin.yml of " + file + " is not a map");
                }
                description = map;
            }
        } catch (IOException | RuntimeException e) {
            throw new InvalidPluginException("Cannot read plugin.yml of " + file, e);
        }
        Object main = description.get("main");
        Object name = description.get("name");
        // Only main and name are required here; Bukkit's plugin.yml parsing also rejects a file
        // that has no version.
        if (main == null || name == null) {
            throw new InvalidPluginException("plugin.yml of " + file + " needs main and name");
        }
        JavaPlugin plugin;
        try {
            Class<?> mainClass = Class.forName(main.toString(), true, classLoader);
            plugin = (JavaPlugin) mainClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            throw new InvalidPluginException("Cannot make the main class " + main + " of " + file, e);
        }
        plugin.init(server, name.toString(), new File(pluginsFolder, name.toString()), classLoader,
                commands(description.get("commands"), plugin));
        return plugin;
    }

    // One PluginCommand per entry of the commands map; a name may be '' (the empty string).
    private static Map<String, PluginCommand> commands(Object section, JavaPlugin plugin) {
        Map<String, PluginCommand> result = new LinkedHashMap<>();
        if (!(section instanceof Map<?, ?> map)) {
            return result;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // The entry's value is ignored, so aliases, usage, description and permission from
            // plugin.yml stay unset, unlike Bukkit, which reads them.
            PluginCommand command = new PluginCommand(String.valueOf(entry.getKey()), plugin);
            result.put(command.getName(), command);
        }
        return result;
    }

    public void enablePlugin(Plugin plugin) {
        JavaPlugin java = (JavaPlugin) plugin;
        try {
            // No PluginEnableEvent is called here, unlike Bukkit, which calls one after a
            // successful onEnable.
            java.setEnabled(true);
        } catch (Throwable thrown) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), thrown);
            server.getPluginManager().disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        JavaPlugin java = (JavaPlugin) plugin;
        try {
            java.setEnabled(false);
        } catch (Throwable thrown) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), thrown);
        }
    }
}
