// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.Enchantment: plain, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    /**
     * Rarity, category and slots are ignored here, unlike Minecraft, which stores them.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    /** getMaxLevel */
    public int m_6586_() { return 1; }

    /** getMinCost */
    public int m_6183_(int level) { return 1 + level * 10; }

    /** getMaxCost */
    public int m_6175_(int level) { return m_6183_(level) + 5; }

    /** isTradeable */
    public boolean m_6594_() { return true; }

    /** isDiscoverable */
    public boolean m_6592_() { return true; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return true; }

    public boolean isAllowedOnBooks() { return true; }
}
