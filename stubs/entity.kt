// Bukkit API stand-in: players and thrown snowballs.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.Vector
import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory
import org.bukkit.projectiles.ProjectileSource

class Player(val name: String, private var location: Location, val permissions: List<String>) : CommandSender, ProjectileSource {
    val inventory = PlayerInventory()
    override fun sendMessage(m: String) = println("[$name] $m")
    fun hasPermission(p: String) = p in permissions
    fun getItemInHand() = inventory.getItemInHand()
    fun getLocation() = location
    fun getEyeLocation() = Location(location.world, location.x, location.y + 1.62, location.z)
    fun teleport(l: Location) { location = l }
    /**
     * Does nothing here, unlike Bukkit, which resends the inventory to the client.
     */
    fun updateInventory() {}
}

open class Projectile(l: Location) {
    var shooter: ProjectileSource? = null
    var velocity: Vector? = null
    private val metadata = HashMap<String, Any>()
    fun setMetadata(key: String, v: Any) { metadata[key] = v }
    fun hasMetadata(key: String) = key in metadata
}

class Snowball(l: Location) : Projectile(l)
