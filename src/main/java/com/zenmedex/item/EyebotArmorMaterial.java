/*
 * Armor material meant for helmets only, shared through a single instance.
 */
package com.zenmedex.item;

import com.zenmedex.registry.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class EyebotArmorMaterial implements ArmorMaterial {

    public static final EyebotArmorMaterial INSTANCE = new EyebotArmorMaterial();

    private static final int HELMET_DURABILITY = 200;

    private EyebotArmorMaterial() {}

    /**
     * The helmet gets 200 durability and 2 defense; every other armor type gets 0 for both.
     */
    @Override public int m_266425_(ArmorItem.Type type){
        return type == ArmorItem.Type.HELMET ? HELMET_DURABILITY : 0;
    }
    @Override public int m_7366_(ArmorItem.Type type){
        return type == ArmorItem.Type.HELMET ? 2 : 0;
    }

    /**
     * The remaining properties are constants: 12, an equip sound, scrap metal as the ingredient,
     * the name zenmedex:eyebot, and zero for both floats.
     */
    @Override public int m_6646_()                      { return 12; }
    @Override public SoundEvent m_7344_()               { return SoundEvents.f_11677_; }
    @Override public Ingredient m_6230_()               { return Ingredient.m_43929_(ModItems.SCRAP_METAL.get()); }
    @Override public String m_6082_()                   { return "zenmedex:eyebot"; }
    @Override public float m_6651_()                    { return 0.0F; }
    @Override public float m_6649_()                    { return 0.0F; }
}
