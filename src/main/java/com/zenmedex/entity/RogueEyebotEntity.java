/*
 * A hostile eyebot variant that hovers, fires from range, attacks players and raider-faction mobs
 * on sight, and strikes back at whatever hurts it.
 */
package com.zenmedex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RogueEyebotEntity extends BaseEyebotEntity {

    public RogueEyebotEntity(EntityType<? extends RogueEyebotEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true); // no gravity: hovers
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Added after the inherited goals: 1.0 speed, a shot every 20 ticks, range 18.
        this.f_21345_.m_25352_(3, new RangedAttackGoal(this, 1.0D, 20, 18.0F));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BaseRaiderFactionEntity.class, true));
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // No-gravity is reapplied on every m_8107_ call after the inherited step, and the next
        // call receives whether a target is currently set.
        this.m_20242_(true);

        LivingEntity target = this.m_5448_();
        this.m_21561_(target != null);
    }
}
