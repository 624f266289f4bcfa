/*
 * Single-level armour enchantment for all four armour slots, with fixed minimum and maximum costs
 * of 10 and 25 whatever the level. It applies at the enchanting table only to ArmorItem stacks,
 * and returns true from m_6594_, m_6592_ and isAllowedOnBooks.
 */
package com.zenmedex.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LeadLinedEnchantment extends Enchantment {
    public LeadLinedEnchantment() {
        super(
                Enchantment.Rarity.RARE,
                EnchantmentCategory.ARMOR,
                new EquipmentSlot[]{
                        EquipmentSlot.HEAD,
                        EquipmentSlot.CHEST,
                        EquipmentSlot.LEGS,
                        EquipmentSlot.FEET
                }
        );
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 10;
    }

    @Override
    public int m_6175_(int level) {
        return 25;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Tests the item's class, so at the table only ArmorItem subclasses qualify.
        return stack.m_41720_() instanceof ArmorItem;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
}
