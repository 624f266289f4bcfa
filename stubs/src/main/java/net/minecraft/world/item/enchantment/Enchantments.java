// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.Enchantments: plain, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Only silk touch here; Minecraft registers every vanilla enchantment.
 */
public class Enchantments {
    /** SILK_TOUCH */
    public static final Enchantment f_44985_ = new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});

    static { BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation("minecraft", "silk_touch"), f_44985_); }
}
