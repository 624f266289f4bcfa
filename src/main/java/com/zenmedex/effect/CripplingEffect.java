/*
 * Harmful effect that lowers two attributes while it is active, by registering two multiplicative
 * modifiers in its constructor, each keyed by one of the fixed UUIDs below.
 */
package com.zenmedex.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CripplingEffect extends MobEffect {

    /**
     * Fixed ids, passed on as strings, name each modifier this effect adds.
     */
    private static final UUID MOVE_SPEED_UUID =
            UUID.fromString("5d6f0ba2-6c4a-4a6f-b1a4-6a53c21f1001");

    private static final UUID ATTACK_SPEED_UUID =
            UUID.fromString("8e5b6d2c-3a7e-4e44-9ef6-ec8de7d29002");

    public CripplingEffect() {
        super(MobEffectCategory.HARMFUL, 0x6E6E6E); // muted gray status color

        // Effect-driven attribute modifiers
        m_19472_(
                Attributes.f_22279_,
                MOVE_SPEED_UUID.toString(),
                -0.15,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        // MULTIPLY_TOTAL with -0.10 scales the final value by 0.9; the first modifier's -0.15
        // scales by 0.85, so a value of 0.25 ends at 0.2125.
        m_19472_(
                Attributes.f_22283_,
                ATTACK_SPEED_UUID.toString(),
                -0.10,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }
}
