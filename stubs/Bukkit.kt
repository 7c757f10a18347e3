// Bukkit API stand-in: the static server access, the world and its locations, and event delivery.
package org.bukkit

import org.bukkit.command.CommandSender
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

object Bukkit {
    @JvmStatic val consoleSender = object : CommandSender { override fun sendMessage(m: String) = println(m) }
    @JvmStatic lateinit var pluginManager: PluginManager
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()
    fun registerEvents(l: Listener, plugin: Any) { listeners += l }
    fun callEvent(e: Any) = listeners.forEach { l ->
        l.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(e) }.forEach { it.invoke(l, e) }
    }
}

enum class Material { AIR, SNOW_BALL }

class World {
    val entities = mutableListOf<Any>()
    fun <T : Any> spawn(l: Location, c: Class<T>): T = c.getConstructor(Location::class.java).newInstance(l).also { entities += it }
}

class Location(val world: World, val x: Double, val y: Double, val z: Double) {
    /**
     * Always gives (0, 0, 1), whatever way the player faces, unlike Bukkit, which derives it from
     * yaw and pitch.
     */
    fun getDirection() = Vector(0.0, 0.0, 1.0)
}

class Vector(val x: Double, val y: Double, val z: Double) {
    fun multiply(m: Double) = Vector(x * m, y * m, z * m)
}
