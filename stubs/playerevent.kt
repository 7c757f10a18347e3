// Bukkit API stand-in: a player's click.
package org.bukkit.event.player

import org.bukkit.entity.Player
import org.bukkit.event.block.Action

class PlayerInteractEvent(val player: Player, val action: Action) { var isCancelled = false }
