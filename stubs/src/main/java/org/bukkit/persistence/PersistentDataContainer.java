// Server API stand-in.
package org.bukkit.persistence;

import java.util.*;
import org.bukkit.*;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        values.put(key, value);
    }

    /**
     * Ignores type; Bukkit also checks the stored type.
     */
    public <T> boolean has(NamespacedKey key, PersistentDataType<T> type) {
        return values.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return (T) values.get(key);
    }
}
