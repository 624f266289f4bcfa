/*
 * Harmful effect that damages a living target on a schedule: m_6584_ picks the ticks to act on,
 * and on those m_6742_ deals 1 + amplifier damage.
 */
package com.zenmedex.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedingEffect extends MobEffect {

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_6084_()) return;

        // Damage scales with amplifier
        entity.m_6469_(
                entity.m_269291_().m_269425_(),
                1.0F + amplifier
        );
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Ticks between hits: 40 at amplifier 0, 30 at amplifier 1, and held at 20 from amplifier
        // 2 up.
        int interval = Math.max(20, 40 - amplifier * 10);
        return duration % interval == 0;
    }
}
