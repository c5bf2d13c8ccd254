// Stand-in for the Bukkit API's ServicesManager (own code, not Bukkit's): no plugin here registers a service.
package org.bukkit.plugin;

public class ServicesManager {
    // The registration of the service: none is registered, so null.
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return null;
    }
}
