/*
 * Tracks players who are charging a spear strike and resolves each charge one of two ways:
 * stopCharging releases it as a ray-traced hit with velocity-scaled damage, while a per-tick task
 * shows the charge percentage and cancels any charge held past its type's limit as an overload.
 * Both outcomes apply the charge cooldown, and the map from player UUID to charge data is the
 * state the release path and the task share.
 */
package com.dalneRio.managers;

import com.dalneRio.DalneRio;
import com.dalneRio.enums.SpearType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class ChargeManager {

    private final DalneRio plugin;
    private final CooldownManager cooldownManager;
    /**
     * One entry per charging player, present from startCharging until release, overload or the
     * player going offline.
     */
    private final Map<UUID, ChargeData> chargingPlayers;
    private BukkitTask chargeTask;

    public ChargeManager(DalneRio plugin, CooldownManager cooldownManager) {
        this.plugin = plugin;
        this.cooldownManager = cooldownManager;
        this.chargingPlayers = new HashMap<>();
    }

    public void startCharging(Player player, SpearType type) {
        if (cooldownManager.hasCooldown(player, "charge")) {
            long remaining = cooldownManager.getRemainingCooldown(player, "charge");
            player.sendActionBar(Component.text("Charge on cooldown: " + (remaining / 20) + "s")
                .color(TextColor.color(0xFF0000)));
            return;
        }

        // Start time is wall-clock milliseconds, which the task later converts to ticks.
        chargingPlayers.put(player.getUniqueId(), new ChargeData(type, System.currentTimeMillis()));
    }

    public void stopCharging(Player player) {
        // Removing the entry before striking means a repeated call finds no data and does nothing.
        ChargeData data = chargingPlayers.remove(player.getUniqueId());
        if (data != null) {
            releaseCharge(player, data);
        }
    }

    public boolean isCharging(Player player) {
        return chargingPlayers.containsKey(player.getUniqueId());
    }

    public void startChargeTask() {
        // Runs on the main thread with no initial delay and a period of one tick.
        chargeTask = Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            // Iterating over a copy lets entries be removed inside the loop without a
            // ConcurrentModificationException.
            for (UUID uuid : new HashMap<>(chargingPlayers).keySet()) {
                Player player = Bukkit.getPlayer(uuid);
                if (player == null || !player.isOnline()) {
                    chargingPlayers.remove(uuid);
                    continue;
                }

                ChargeData data = chargingPlayers.get(uuid);
                long chargeTime = System.currentTimeMillis() - data.startTime;
                // At 50 ms per tick, 2000 ms of charging gives 40 ticks, which against the default
                // maximum of 80 shows 50%.
                long chargeTicks = chargeTime / 50;

                int maxChargeTicks = getMaxChargeTicks(data.type);
                
                // Reaching the maximum drops the charge without any strike but still applies the
                // full charge cooldown.
                if (chargeTicks >= maxChargeTicks) {
                    chargingPlayers.remove(uuid);
                    int cooldownTicks = plugin.getConfig().getInt("spear.charge.cooldown_ticks", 60);
                    cooldownManager.setCooldown(player, "charge", cooldownTicks);
                    player.sendActionBar(Component.text("Charge overloaded!")
                        .color(TextColor.color(0xFF0000)));
                } else {
                    int percent = (int) ((chargeTicks * 100.0) / maxChargeTicks);
                    player.sendActionBar(Component.text("Charging: " + percent + "%")
                        .color(TextColor.color(0x00FF00)));
                }
            }
        }, 0L, 1L);
    }

    public void stopChargeTask() {
        if (chargeTask != null) {
            chargeTask.cancel();
        }
    }

    private void releaseCharge(Player player, ChargeData data) {
        // Extended reach for charge attack
        double reach = 3.0 + plugin.getConfig().getDouble("spear.jab.extra_reach", 1.0);
        RayTraceResult result = player.getWorld().rayTraceEntities(
            player.getEyeLocation(),
            player.getEyeLocation().getDirection(),
            reach,
            entity -> entity instanceof LivingEntity && entity != player
        );

        // A miss returns before the cooldown is set, so the player may charge again immediately.
        if (result == null || result.getHitEntity() == null) {
            return;
        }

        Entity target = result.getHitEntity();
        if (!(target instanceof LivingEntity livingTarget)) {
            return;
        }

        double damage = calculateChargeDamage(player, livingTarget, data.type);
        livingTarget.damage(damage, player);
        player.sendActionBar(Component.text("Hit for " + String.format("%.1f", damage) + " damage!")
            .color(TextColor.color(0xFFD700)));

        int cooldownTicks = plugin.getConfig().getInt("spear.charge.cooldown_ticks", 60);
        cooldownManager.setCooldown(player, "charge", cooldownTicks);
    }

    private double calculateChargeDamage(Player attacker, LivingEntity target, SpearType type) {
        double baseDamage = plugin.getConfig().getDouble("spear.base_damage." + type.name().toLowerCase(), 5.0);
        double speedFactor = plugin.getConfig().getDouble("spear.charge.speed_damage_factor", 5.0);

        Vector attackerVelocity = attacker.getVelocity();
        Vector targetVelocity = target.getVelocity();
        
        Vector relativeVelocity = attackerVelocity.clone().subtract(targetVelocity);
        Vector direction = target.getLocation().toVector().subtract(attacker.getLocation().toVector()).normalize();
        
        // approachSpeed is how fast the attacker closes on the target along the line between them;
        // movement away or sideways contributes nothing once clamped at zero.
        double approachSpeed = relativeVelocity.dot(direction);
        approachSpeed = Math.max(0, approachSpeed);

        // For example, attacker velocity (0.6, 0, 0) toward a still target lying along +x gives
        // approach 0.6, bonus 0.6 × 5 = 3, and total 5 + 3 = 8 with the defaults.
        double speedBonus = approachSpeed * speedFactor;
        double totalDamage = baseDamage + speedBonus;

        return Math.max(baseDamage * 0.5, totalDamage);
    }

    private int getMaxChargeTicks(SpearType type) {
        // Per-type key such as spear.charge.max_charge_ticks.netherite, defaulting to 80 ticks.
        return plugin.getConfig().getInt("spear.charge.max_charge_ticks." + type.name().toLowerCase(), 80);
    }

    private static class ChargeData {
        final SpearType type;
        final long startTime;

        ChargeData(SpearType type, long startTime) {
            this.type = type;
            this.startTime = startTime;
        }
    }
}
