// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.enchantment.EnchantmentCategory: plain, written from the mod's calls.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { ARMOR, DIGGER }
