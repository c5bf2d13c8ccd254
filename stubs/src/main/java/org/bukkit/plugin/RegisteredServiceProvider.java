// Stand-in for the Bukkit API's RegisteredServiceProvider (own code, not Bukkit's).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private Class<T> service;
    private Plugin plugin;
    private T provider;
    private ServicePriority priority;

    public Class<T> getService() {
        return service;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public T getProvider() {
        return provider;
    }

    public ServicePriority getPriority() {
        return priority;
    }
}
