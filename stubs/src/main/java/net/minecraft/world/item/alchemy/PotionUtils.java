// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.alchemy.PotionUtils: plain, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** getPotion: the potion named by the stack's "Potion" tag, EMPTY if none */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        ResourceLocation id = tag == null ? null : ResourceLocation.m_135820_(tag.m_128461_("Potion"));
        Potion p = id == null ? null : Potions.REGISTRY.m_7745_(id);
        return p == null ? Potions.f_43598_ : p;
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(Potions.REGISTRY.getKey(potion)));
        return stack;
    }
}
