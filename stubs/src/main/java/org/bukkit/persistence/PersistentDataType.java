// Stand-in for the Bukkit API's PersistentDataType (own code, not Bukkit's): the primitive types only.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    PersistentDataType<String, String> STRING = new PrimitivePersistentDataType<>();

    class PrimitivePersistentDataType<P> implements PersistentDataType<P, P> {
        PrimitivePersistentDataType() {
        }
    }
}
