/*
 * Plugin entry point that builds the three managers, registers the spear listener and the /spear
 * command against them, adds the crafting recipes and starts the per-tick charge task, which
 * onDisable cancels.
 */
package com.dalneRio;

import com.dalneRio.commands.SpearCommand;
import com.dalneRio.listeners.SpearListener;
import com.dalneRio.managers.ChargeManager;
import com.dalneRio.managers.CooldownManager;
import com.dalneRio.managers.SpearManager;

import org.bukkit.plugin.java.JavaPlugin;

public class DalneRio extends JavaPlugin {

    private SpearManager spearManager;
    private ChargeManager chargeManager;
    private CooldownManager cooldownManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        spearManager = new SpearManager(this);
        cooldownManager = new CooldownManager();
        // The cooldown manager is created first because the charge manager is built around the
        // same instance the listener later reads.
        chargeManager = new ChargeManager(this, cooldownManager);

        // The listener fetches the managers through the getters in its constructor, so it must be
        // created only after all three are assigned.
        getServer().getPluginManager().registerEvents(new SpearListener(this), this);
        getCommand("spear").setExecutor(new SpearCommand(spearManager));

        spearManager.registerRecipes();
        chargeManager.startChargeTask();

        getLogger().info("DalneRio enabled!");
    }

    @Override
    public void onDisable() {
        chargeManager.stopChargeTask();
        getLogger().info("DalneRio disabled!");
    }

    public SpearManager getSpearManager() {
        return spearManager;
    }

    public ChargeManager getChargeManager() {
        return chargeManager;
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }
}
