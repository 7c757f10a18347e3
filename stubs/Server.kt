// Bukkit API stand-in: a server that loads the plugin and plays each typed line as a player's action.
@file:JvmName("Server")
package org.bukkit

import java.io.File
import org.bukkit.command.Command
import org.bukkit.entity.Player
import org.bukkit.entity.Snowball
import org.bukkit.event.block.Action
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

fun main(args: Array<String>) {
    val description = Yaml().load<Map<String, Any>>(Bukkit::class.java.getResourceAsStream("/plugin.yml"))
    val plugin = Class.forName(description["main"] as String).getConstructor().newInstance() as JavaPlugin
    plugin.dataFolder = File(args.getOrElse(0) { "." }, "plugins/" + description["name"])
    (description["commands"] as Map<*, *>).keys.forEach { plugin.commands["$it"] = Command("$it") }
    Bukkit.pluginManager = PluginManager()
    plugin.onEnable()
    val world = World()
    val players = HashMap<String, Player>()
    System.`in`.bufferedReader().forEachLine { line ->
        val w = line.trim().split(Regex("\\s+"))
        runCatching {
            val p by lazy { players.getValue(w[0]) }
            when {
                w[0] == "join" -> players[w[1]] = Player(w[1], Location(world, w[2].toDouble(), w[3].toDouble(), w[4].toDouble()), w.drop(5))
                w[0] == "give" -> players.getValue(w[1]).inventory.addItem(ItemStack(Material.valueOf(w[2]), w[3].toInt()))
                line.contains(" /") -> {
                    val label = w[1].substring(1)
                    val cmd = plugin.getCommand(label) ?: error("Unknown command: $label")
                    cmd.executor?.onCommand(if (w[0] == "console") Bukkit.consoleSender else p, cmd, label, w.drop(2).toTypedArray())
                }
                w[1] == "use" -> {
                    val e = PlayerInteractEvent(p, Action.valueOf(w.getOrElse(2) { "RIGHT_CLICK_AIR" }))
                    Bukkit.pluginManager.callEvent(e)
                    val hand = p.getItemInHand()
                    if (!e.isCancelled && hand.type == Material.SNOW_BALL && e.action != Action.LEFT_CLICK_AIR) {
                        world.spawn(p.getEyeLocation(), Snowball::class.java).shooter = p
                        if (--hand.amount == 0) p.inventory.setItemInHand(ItemStack(Material.AIR))
                    }
                }
                // The damager is always the last spawned entity, with no flight or collision,
                // unlike the game, where a projectile hits only what it reaches.
                w[1] == "hit" -> Bukkit.pluginManager.callEvent(EntityDamageByEntityEvent(world.entities.removeAt(world.entities.lastIndex), p))
                w[1] == "info" -> p.getLocation().let { println("${p.name} at ${it.x} ${it.y} ${it.z} holds ${p.inventory.stacks}") }
                else -> error("Unknown line: $line")
            }
        }.onFailure { println("Error: ${it.cause ?: it}") }
    }
}
