// Stand-in for the Bukkit API's RegisteredServiceProvider (own code, not Bukkit's).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private T provider;

    public T getProvider() {
        return provider;
    }
}
