// Bukkit API stand-in: item stacks and a player's inventory.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class ItemStack @JvmOverloads constructor(val type: Material, var amount: Int = 1) {
    private var meta = ItemMeta()
    fun getItemMeta() = meta.copy()
    fun setItemMeta(m: ItemMeta) { meta = m.copy() }
    fun clone() = ItemStack(type, amount).also { it.meta = meta }
    override fun toString() = "$amount $type ${meta.displayName} ${meta.lore}"
}

class PlayerInventory {
    val stacks = mutableListOf<ItemStack>()
    fun addItem(i: ItemStack) { stacks.find { it.type == i.type && it.getItemMeta() == i.getItemMeta() }?.let { it.amount += i.amount } ?: stacks.add(i.clone()) }
    /**
     * The hand is the list's first stack, unlike Bukkit's selected hotbar slot.
     */
    fun getItemInHand() = stacks.firstOrNull() ?: ItemStack(Material.AIR)
    fun setItemInHand(i: ItemStack) {
        if (stacks.isNotEmpty()) stacks.removeAt(0)
        if (i.type != Material.AIR) stacks.add(0, i)
    }
}
