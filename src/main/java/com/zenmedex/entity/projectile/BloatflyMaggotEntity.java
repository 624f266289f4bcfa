package com.zenmedex.entity.projectile;

import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Thrown maggot: a living target it hits takes damage and a short effect; any hit ends it.
 */
public class BloatflyMaggotEntity extends ThrowableItemProjectile {

    public BloatflyMaggotEntity(EntityType<? extends BloatflyMaggotEntity> type, Level level) {
        super(type, level);
    }

    public BloatflyMaggotEntity(Level level, LivingEntity owner) {
        super(ModEntities.BLOATFLY_MAGGOT.get(), owner, level);
    }

    @Override
    protected Item m_7881_() { return ModItems.BLOATFLY_MAGGOT_ITEM.get(); }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        // Damage and the effect apply only when f_46443_ is false and the hit entity is a
        // LivingEntity. Any other entity takes nothing.
        if (!this.m_9236_().f_46443_ && hit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(this.m_9236_().m_269111_().m_269390_(this, this.m_19749_()), 2.0F);
            // 40 ticks at amplifier 0, which is two seconds at 20 ticks per second.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 0));
        }
        // Sits outside the LivingEntity check, so m_146870_ runs after every entity hit, living or
        // not.
        if (!this.m_9236_().f_46443_) this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        // A wall or the ground ends the maggot as well, so it does not fly on through terrain.
        if (!this.m_9236_().f_46443_) this.m_146870_();
    }

    @Override protected float m_7139_() { return 0.01F; }
}
