// Bukkit API stand-in: an entity hit by another.
package org.bukkit.event.entity

class EntityDamageByEntityEvent(val damager: Any, val entity: Any)
