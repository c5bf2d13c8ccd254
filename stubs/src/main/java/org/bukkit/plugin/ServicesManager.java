// Stand-in for the Bukkit API's ServicesManager (own code, not Bukkit's): providers of a service by priority.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> providers = new ArrayList<>();

    public void unregisterAll(Plugin plugin) {
        providers.removeIf(registered -> registered.getPlugin() == plugin);
    }

    // Highest priority first; among equals, the earliest registered.
    @SuppressWarnings("unchecked")
    public <T> List<RegisteredServiceProvider<T>> getRegistrations(Class<T> service) {
        List<RegisteredServiceProvider<T>> result = new ArrayList<>();
        for (RegisteredServiceProvider<?> registered : providers) {
            if (registered.getService() == service) {
                result.add((RegisteredServiceProvider<T>) registered);
            }
        }
        result.sort(Comparator.comparing((RegisteredServiceProvider<T> r) -> r.getPriority()).reversed());
        return result;
    }

    // The best provider's registration, or null.
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        List<RegisteredServiceProvider<T>> found = getRegistrations(service);
        return found.isEmpty() ? null : found.get(0);
    }
}
