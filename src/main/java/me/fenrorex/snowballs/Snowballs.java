/*
 * Plugin entry point: on enable it writes the default config to disk if absent, hooks up the give
 * command and the hit listener, and prints a colored banner to the console. Both handlers register
 * themselves in their constructors, so creating them here is all the wiring needed.
 */
package me.fenrorex.snowballs;

import me.fenrorex.snowballs.commands.GiveCommand;
import me.fenrorex.snowballs.snowballhit.SnowballHit;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Snowballs extends JavaPlugin {

    @Override
    public void onEnable() {
        // Copying defaults means keys missing from the saved config still resolve from the bundled
        // defaults; saveDefaultConfig only writes the file when it does not exist yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // commands
        new GiveCommand(this);

        //listeners
        new SnowballHit(this);

        log("&a----------[Demo Factions Core]----------");
        log(" ");
        log("&a- Demo Teleportation Balls was successfully enabled!");
        log("&a- Created by Demo! Discord: @Demo#0000");
        log(" ");
        log("&a  ___                 ");
        log("&a |   \\ ___ _ __  ___  ");
        log("&a | |) / -_) '  \\/ _ \\ ");
        log("&a |___/\\___|_|_|_\\___/ ");
        log(" ");
        log("&a-----------------------------------------");
    }

    /**
     * Turns '&' color codes into real color codes so the banner shows colored in the console.
     */
    private void log(String s) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', s));
    }


}
