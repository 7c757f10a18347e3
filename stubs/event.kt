// Bukkit API stand-in: listeners and the handler mark.
package org.bukkit.event

interface Listener

annotation class EventHandler
