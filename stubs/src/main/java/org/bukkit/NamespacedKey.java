// Server API stand-in.
package org.bukkit;

import org.bukkit.plugin.*;

public record NamespacedKey(String namespace, String key) {

    /**
     * No check of key characters here, unlike Bukkit, which throws on invalid ones.
     */
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(), key);
    }
}
