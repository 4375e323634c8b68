// Server API stand-in.
package org.bukkit.persistence;

public final class PersistentDataType<T> {

    /**
     * Only STRING, unlike Bukkit's many types.
     */
    public static final PersistentDataType<String> STRING = new PersistentDataType<>();
}
