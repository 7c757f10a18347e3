// Bukkit API stand-in: a value a plugin attaches to an entity.
package org.bukkit.metadata

class FixedMetadataValue(val owner: Any, val value: Any?)
