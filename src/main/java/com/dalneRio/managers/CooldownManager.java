/*
 * Stores per-player, per-key cooldown end times in wall-clock milliseconds (ticks × 50) and
 * answers queries by subtracting the current time, clamped at zero.
 */
package com.dalneRio.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownManager {

    private final Map<UUID, Map<String, Long>> cooldowns;

    public CooldownManager() {
        this.cooldowns = new HashMap<>();
    }

    public void setCooldown(Player player, String key, int ticks) {
        // Example: 30 ticks set at time T end at T + 1500 ms; setting the same key again
        // overwrites its end time.
        cooldowns.computeIfAbsent(player.getUniqueId(), uuid -> new HashMap<>())
            .put(key, System.currentTimeMillis() + ticks * 50L);
    }

    public boolean hasCooldown(Player player, String key) {
        return getRemainingMillis(player, key) > 0;
    }

    // In ticks: one tick is 50 ms
    public long getRemainingCooldown(Player player, String key) {
        // Integer division rounds down, so 40 ms left gives 0 ticks while hasCooldown is still
        // true.
        return getRemainingMillis(player, key) / 50;
    }

    private long getRemainingMillis(Player player, String key) {
        Long end = cooldowns.getOrDefault(player.getUniqueId(), Map.of()).get(key);
        return end == null ? 0 : Math.max(0, end - System.currentTimeMillis());
    }
}
