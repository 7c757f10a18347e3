// Bukkit API stand-in: a player's right click.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerInteractEvent(val player: Player) { var isCancelled = false }
