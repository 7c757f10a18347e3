/*
 * Handles the givesnowball command. A player with permission gets one snowball named and described
 * from config text, then tagged through XTags so the hit listener can tell it apart from an
 * ordinary snowball. All player-facing messages are config strings with '&' color codes
 * translated.
 */
package me.fenrorex.snowballs.commands;

import java.util.ArrayList;
import java.util.List;

import me.fenrorex.snowballs.Snowballs;
import me.fenrorex.snowballs.util.XTags;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveCommand implements CommandExecutor {

    private Snowballs main;
    public GiveCommand(Snowballs main) {
        this.main = main;
        // The command must be declared in the plugin descriptor, since getCommand returns null for
        // unknown names.
        main.getCommand("givesnowball").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only a player has an inventory to receive the item; returning true stops Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can execute this command!");
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("givesnowball")) {

            if (!p.hasPermission("demo.snowballs.give")) {
                p.sendMessage(color(main.getConfig().getString("no-permission")));
                return true;
            }

            ItemStack snowball = new ItemStack(Material.SNOW_BALL, 1);

            String itemName = color(main.getConfig().getString("Snowball-name"));
            List<String> itemLore = main.getConfig().getStringList("Snowball-lore");
            List<String> coloredItemLore = new ArrayList<>();

            // Each lore line is colored in order; an empty or missing lore list gives an item with
            // no lore.
            itemLore.forEach(str -> coloredItemLore.add(color(str)));

            ItemMeta meta = snowball.getItemMeta();

            meta.setDisplayName(itemName);
            meta.setLore(coloredItemLore);

            snowball.setItemMeta(meta);

            // finally, give the item
            ItemStack newStack = XTags.set(snowball, "true", "demo_snowball_item");

            p.getInventory().addItem(newStack);

            p.sendMessage(color(main.getConfig().getString("snowball-created")));

            return true;
        }

        // Reached only for a different command name; false makes Bukkit show the usage message.
        return false;
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
