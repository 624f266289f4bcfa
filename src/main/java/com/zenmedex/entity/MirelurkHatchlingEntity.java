/*
 * A small hostile monster that uses the same spawn rule as MirelurkEntity through
 * MirelurkSpawnUtil.canSpawn, with its own attribute values, a faster melee approach and one
 * GeckoLib controller that loops WALK while moving and IDLE otherwise. It has no texture variant,
 * no shell resistance and no attack animation; a landed hit only plays an attack sound.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;
import com.zenmedex.util.MirelurkSpawnUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MirelurkHatchlingEntity extends Monster implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");

    public MirelurkHatchlingEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 3;
    }

    /**
     * The attribute keys match MirelurkEntity's except f_22278_, which is not set here, while
     * MirelurkEntity sets it to 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 10.0D)
            .m_22268_(Attributes.f_22281_, 3.0D)
            .m_22268_(Attributes.f_22283_, 1.2D)
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22277_, 18.0D)
            .m_22268_(Attributes.f_22284_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee speed 1.15 and stroll speed 1.0 are both above MirelurkEntity's 1.0 and 0.8; goal
        // priorities follow the same order.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.15D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Whatever hit the hatchling is fought before the nearest player, as the lower number
        // wins.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean canSpawn(EntityType<MirelurkHatchlingEntity> type, ServerLevelAccessor level, MobSpawnType spawnType,
                                   BlockPos pos, RandomSource random) {
        // The same rule as MirelurkEntity, so both can appear in any spot that
        // MirelurkSpawnUtil.canSpawn allows.
        return MirelurkSpawnUtil.canSpawn(level, pos);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Transition 0 swaps clips at once. With no ATTACK clip, melee swings show as walk or idle
        // only.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK);
            return state.setAndContinue(IDLE);
        }));
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.MIRELURK_HATCHLING_AMBIENT.get();
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.MIRELURK_HATCHLING_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.MIRELURK_HATCHLING_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Volume 0.35 and pitch 1.2 make the step quieter and higher than MirelurkEntity's 0.5 and
        // 0.9.
        this.m_5496_(ModSounds.MIRELURK_HATCHLING_STEP.get(), 0.35F, 1.2F);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The sound follows only a hit that super reports as landed; unlike MirelurkEntity there
        // is no f_46443_ check and no effect is applied.
        boolean success = super.m_7327_(target);
        if (success) {
            this.m_5496_(ModSounds.MIRELURK_HATCHLING_ATTACK.get(), 0.8f, 1.2f);
        }
        return success;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
