/*
 * Holds one armor material, built as a constant anonymous ArmorMaterial whose overrides return
 * fixed values and keep no state; two of them pick their value per ArmorItem.Type through a
 * switch.
 */
package com.zenmedex.registry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * ModArmorMaterials -- Custom armor materials.
 */
public class ModArmorMaterials {

    /**
     * Hockey gear material.
     */
    public static final ArmorMaterial HOCKEY_GEAR = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            // A Type outside the four listed cases falls through to default and yields 0; HELMET,
            // for example, yields 121.
            return switch (type) {
                case HELMET -> 121;
                case CHESTPLATE -> 176;
                case LEGGINGS -> 165;
                case BOOTS -> 143;
                default -> 0;
            };
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            // Same per-Type switch shape as the method above, here giving CHESTPLATE 3, HELMET and
            // LEGGINGS 2, and BOOTS 1, with 0 for any other Type.
            return switch (type) {
                case HELMET -> 2;
                case CHESTPLATE -> 3;
                case LEGGINGS -> 2;
                case BOOTS -> 1;
                default -> 0;
            };
        }

        @Override
        public int m_6646_() {
            return 12; // enchantability
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11678_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.f_43901_; // no item repair
        }

        @Override
        public String m_6082_() {
            return "hockey_gear";
        }

        @Override
        public float m_6651_() {
            return 0.0f; // toughness
        }

        @Override
        public float m_6649_() {
            return 0.0f; // knockback resistance
        }
    };
}
