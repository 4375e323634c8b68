/*
 * Routes clicks made with a spear: a left click performs an immediate extended-reach jab, a right
 * click begins a charge tracked by ChargeManager, and switching the held slot releases any charge
 * in progress. Jab cooldowns and charge state live in the shared managers taken from the plugin,
 * keyed by player.
 */
package com.dalneRio.listeners;

import com.dalneRio.DalneRio;
import com.dalneRio.enums.SpearType;
import com.dalneRio.managers.ChargeManager;
import com.dalneRio.managers.CooldownManager;
import com.dalneRio.managers.SpearManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.RayTraceResult;

public class SpearListener implements Listener {

    private final DalneRio plugin;
    private final SpearManager spearManager;
    private final ChargeManager chargeManager;
    private final CooldownManager cooldownManager;

    public SpearListener(DalneRio plugin) {
        this.plugin = plugin;
        this.spearManager = plugin.getSpearManager();
        this.chargeManager = plugin.getChargeManager();
        this.cooldownManager = plugin.getCooldownManager();
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // Items without the spear tag, including an empty hand where getItem is null, stop here.
        if (!spearManager.isSpear(item)) {
            return;
        }

        SpearType type = spearManager.getSpearType(item);
        // A tagged item whose stored name matches no SpearType yields null and is ignored.
        if (type == null) {
            return;
        }

        // Left click - Jab
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            // Cancelling stops the vanilla left-click interaction so that only the jab happens.
            event.setCancelled(true);
            handleJabAttack(player, type);
            return;
        }

        // Right click - Charge
        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            event.setCancelled(true);
            // Without this guard a further right click would overwrite the map entry and reset the
            // charge start time.
            if (!chargeManager.isCharging(player)) {
                chargeManager.startCharging(player, type);
            }
        }
    }

    @EventHandler
    public void onPlayerItemHeld(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
        
        // Stop charging if player switches items
        if (chargeManager.isCharging(player)) {
            chargeManager.stopCharging(player);
        }
    }

    private void handleJabAttack(Player player, SpearType type) {
        // Remaining time is divided by 20 with integer division, so a value of 39 displays as 1s.
        if (cooldownManager.hasCooldown(player, "jab")) {
            long remaining = cooldownManager.getRemainingCooldown(player, "jab");
            player.sendActionBar(Component.text("Jab on cooldown: " + (remaining / 20) + "s")
                .color(TextColor.color(0xFF0000)));
            return;
        }

        // Perform extended reach attack
        double reach = 3.0 + plugin.getConfig().getDouble("spear.jab.extra_reach", 1.0);
        RayTraceResult result = player.getWorld().rayTraceEntities(
            player.getEyeLocation(),
            player.getEyeLocation().getDirection(),
            reach,
            entity -> entity instanceof LivingEntity && entity != player
        );

        if (result != null && result.getHitEntity() != null) {
            Entity target = result.getHitEntity();
            if (target instanceof LivingEntity livingTarget) {
                // Damage comes from a per-type key such as spear.base_damage.diamond, falling back
                // to 5.0.
                double damage = plugin.getConfig().getDouble("spear.base_damage." + type.name().toLowerCase(), 5.0);
                livingTarget.damage(damage, player);
                player.sendActionBar(Component.text("Jab hit for " + String.format("%.1f", damage) + " damage!")
                    .color(TextColor.color(0xFFD700)));
                
                // Set cooldown
                int cooldownTicks = plugin.getConfig().getInt("spear.jab.cooldown_ticks", 20);
                cooldownManager.setCooldown(player, "jab", cooldownTicks);
            }
        } else {
            player.sendActionBar(Component.text("Missed!").color(TextColor.color(0xFF0000)));
        }
    }
}
