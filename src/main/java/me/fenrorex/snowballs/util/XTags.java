package me.fenrorex.snowballs.util;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item tags. The 1.8 API has no custom item data, so a tag is a lore line of colour codes only
 * (COLOR_CHAR before each character of key=value), which shows as blank.
 */
public class XTags {

    // Returns a tagged copy; the stack passed in stays as it was.
    public static ItemStack set(ItemStack item, String value, String key) {
        ItemStack tagged = item.clone();
        ItemMeta meta = tagged.getItemMeta();
        List<String> lore = meta.getLore() == null ? new ArrayList<>() : new ArrayList<>(meta.getLore());

        lore.add(hide(key + "=" + value));
        meta.setLore(lore);
        tagged.setItemMeta(meta);
        return tagged;
    }

    // The tag's value, or null when the stack has none.
    public static String getItemTag(ItemStack item, String key) {
        List<String> lore = item.getItemMeta().getLore();

        if (lore == null) {
            return null;
        }

        String prefix = hide(key + "=");
        for (String line : lore) {
            if (line.startsWith(prefix)) {
                return line.substring(prefix.length()).replaceAll(ChatColor.COLOR_CHAR + "(.)", "$1");
            }
        }
        return null;
    }

    private static String hide(String text) {
        return text.replaceAll("(.)", ChatColor.COLOR_CHAR + "$1");
    }

}
