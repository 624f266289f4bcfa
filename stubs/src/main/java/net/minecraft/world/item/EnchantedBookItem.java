// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.EnchantedBookItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties p) { super(p); }

    /** createForEnchantment: a book whose "StoredEnchantments" holds the enchantment */
    public static ItemStack m_41161_(EnchantmentInstance e) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        EnchantmentHelper.add(book, "StoredEnchantments", e.enchantment, e.level);
        return book;
    }
}
