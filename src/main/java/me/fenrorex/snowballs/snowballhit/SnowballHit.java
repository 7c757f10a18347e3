/*
 * Turns tagged snowballs into position swaps. Right-clicking with a tagged snowball cancels the
 * normal throw, launches a new snowball marked with plugin metadata and takes one item from the
 * hand. When a marked snowball thrown by a player hits another player within the configured
 * distance, the two players swap places. Otherwise the thrower gets the too-far message. The
 * metadata key is the only link between the two handlers.
 */
package me.fenrorex.snowballs.snowballhit;

import me.fenrorex.snowballs.Snowballs;
import me.fenrorex.snowballs.util.XTags;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.projectiles.ProjectileSource;

public class SnowballHit implements Listener {

    private Snowballs main;
    public SnowballHit(Snowballs main) {
        this.main = main;
        Bukkit.getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {

        Player p = e.getPlayer();

        // Left clicks and physical actions such as pressure plates are ignored.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        ItemStack i = e.getPlayer().getItemInHand();

        if (i == null) {
            return;
        }

        if (i.getType() != Material.SNOW_BALL) {
            return;
        }

        // Snowballs without the give command's tag keep their vanilla behaviour.
        if (XTags.getItemTag(i, "demo_snowball_item") == null) {
            return;
        }

        // Cancelling stops the vanilla throw, so only the snowball spawned below flies and the
        // item count is handled here.
        e.setCancelled(true);

        Snowball snowball = p.getLocation().getWorld().spawn(p.getEyeLocation(), Snowball.class);

        snowball.setShooter(e.getPlayer());
        // Eye direction is a unit vector, so the launch speed is 1.5 blocks per tick.
        snowball.setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(1.5));

        snowball.setMetadata("demo_snowball", new FixedMetadataValue(main, "true"));
        // taking the snowball from the inventory

        ItemStack item = p.getInventory().getItemInHand();
        // A stack of 3 becomes 2; a single snowball is replaced by AIR to empty the hand slot.
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            item = new ItemStack(Material.AIR);
        }
        p.getInventory().setItemInHand(item);
        p.updateInventory();
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {

        if (!(e.getEntity() instanceof Player)) {
            return;
        }

        if (!(e.getDamager() instanceof Snowball)) {
            return;
        }

        Projectile snowball = (Projectile) e.getDamager();

        ProjectileSource thrower = snowball.getShooter();

        // Only snowballs launched by onPlayerInteract carry this marker.
        if (!snowball.hasMetadata("demo_snowball")) {
            return;
        }

        // Snowballs fired by non-players, such as dispensers, never trigger a swap.
        if (!(thrower instanceof Player)) {
            return;
        }

        Player playerHit = (Player) e.getEntity();
        Player playerThrower = (Player) thrower;

        Location playerHitLoc = playerHit.getLocation();
        Location playerThrowerLoc = playerThrower.getLocation();

        double d = Math.sqrt(
                Math.pow(playerHitLoc.getX() - playerThrowerLoc.getX(), 2)
                + Math.pow(playerHitLoc.getZ() - playerThrowerLoc.getZ(), 2)
                + Math.pow(playerHitLoc.getY() - playerThrowerLoc.getY(), 2)
        );

        // only swap players within the configured distance

        if (d > main.getConfig().getDouble("max-distance")) {
            // A distance exactly equal to max-distance still swaps, since only a strictly greater
            // one gets this message.
            playerThrower.sendMessage(color(main.getConfig().getString("too-far-away")));
            return;
        }

        // Both positions were read before either teleport, so each player lands where the other
        // stood when the hit happened.
        playerHit.teleport(playerThrowerLoc);
        playerThrower.teleport(playerHitLoc);
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

}
