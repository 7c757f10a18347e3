// Bukkit API stand-in: a plugin's main class and its config.yml.
package org.bukkit.plugin.java

import java.io.File
import java.io.InputStream
import java.nio.file.Files
import org.bukkit.command.Command
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
    lateinit var dataFolder: File
    val commands = HashMap<String, Command>()
    private var loaded: FileConfiguration? = null
    open fun onEnable() {}
    fun getCommand(name: String) = commands[name]
    fun getConfig() = loaded ?: FileConfiguration(yaml(configFile().takeIf { it.exists() }?.inputStream()), yaml(javaClass.getResourceAsStream("/config.yml"))).also { loaded = it }
    fun saveDefaultConfig() {
        if (configFile().exists()) return
        dataFolder.mkdirs()
        javaClass.getResourceAsStream("/config.yml")!!.use { Files.copy(it, configFile().toPath()) }
    }
    private fun configFile() = File(dataFolder, "config.yml")
    private fun yaml(s: InputStream?) = s?.use { Yaml().load<MutableMap<String, Any?>>(it) } ?: HashMap()
}

/**
 * Getters see no defaults unless copyDefaults(true) ran, unlike Bukkit, whose getters fall back to
 * the jar's config.yml anyway.
 */
class FileConfiguration(private val values: MutableMap<String, Any?>, private val defaults: Map<String, Any?>) {
    fun options() = this
    fun copyDefaults(copy: Boolean) { if (copy) defaults.forEach { (k, v) -> values.putIfAbsent(k, v) } }
    fun getString(key: String) = values[key]?.toString()
    fun getStringList(key: String) = (values[key] as? List<*>)?.map { it.toString() } ?: listOf()
    fun getDouble(key: String) = (values[key] as? Number)?.toDouble() ?: 0.0
}
