// Stand-in for the Bukkit API's plugin class loader (own code, not Bukkit's): the plugin's jar or directory,
// parent first; resources are looked up in the plugin's own files only.
package org.bukkit.plugin.java;

import java.net.URL;
import java.net.URLClassLoader;

class PluginClassLoader extends URLClassLoader {
    PluginClassLoader(URL url, ClassLoader parent) {
        super(new URL[] {url}, parent);
    }

    @Override
    public URL getResource(String name) {
        return findResource(name);
    }
}
