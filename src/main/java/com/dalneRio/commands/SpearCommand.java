/*
 * Handles /spear by giving the calling player one spear of the named type, with usage and error
 * text for non-players, a missing argument or an unknown type.
 */
package com.dalneRio.commands;

import com.dalneRio.enums.SpearType;
import com.dalneRio.managers.SpearManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SpearCommand implements CommandExecutor {

    private final SpearManager spearManager;

    public SpearCommand(SpearManager spearManager) {
        this.spearManager = spearManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders have no inventory to receive the item.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(Component.text("Only players can use this command!").color(TextColor.color(0xFF0000)));
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(Component.text("Usage: /spear <type>").color(TextColor.color(0xFF0000)));
            player.sendMessage(Component.text("Types: wooden, stone, iron, golden, diamond, netherite").color(TextColor.color(0xAAAAAA)));
            return true;
        }

        // The argument is upper-cased to match the enum constant names, so "iron" or "IRON" both
        // resolve to IRON; any other word makes valueOf throw IllegalArgumentException, which is
        // caught below.
        try {
            SpearType type = SpearType.valueOf(args[0].toUpperCase());
            ItemStack spear = spearManager.createSpear(type);
            player.getInventory().addItem(spear);
            player.sendMessage(Component.text("You received a " + type.getDisplayName() + "!").color(TextColor.color(0x00FF00)));
        } catch (IllegalArgumentException e) {
            player.sendMessage(Component.text("Invalid spear type!").color(TextColor.color(0xFF0000)));
            player.sendMessage(Component.text("Types: wooden, stone, iron, golden, diamond, netherite").color(TextColor.color(0xAAAAAA)));
        }

        // Returning true on every path keeps Bukkit from also printing the command's usage
        // message.
        return true;
    }
}
