// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.EnchantmentHelper: plain, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** getItemEnchantmentLevel: the level stored for the enchantment's registry id in the stack's "Enchantments" list */
    public static int m_44843_(Enchantment ench, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (stack.m_41619_() || tag == null) return 0;
        String id = String.valueOf(BuiltInRegistries.ENCHANTMENT.getKey(ench));
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++)
            if (id.equals(list.m_128728_(i).m_128461_("id"))) return list.m_128728_(i).m_128451_("lvl");
        return 0;
    }

    /** Host: adds {id, lvl} for the enchantment to the stack's list ("Enchantments", or "StoredEnchantments" on books). */
    public static void add(ItemStack stack, String listKey, Enchantment ench, int level) {
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128437_(listKey, 10);
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", String.valueOf(BuiltInRegistries.ENCHANTMENT.getKey(ench)));
        e.m_128405_("lvl", level);
        list.add(e);
        tag.m_128365_(listKey, list);
    }
}
