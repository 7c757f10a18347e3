// Bukkit API stand-in: what can throw a projectile.
package org.bukkit.projectiles

interface ProjectileSource
