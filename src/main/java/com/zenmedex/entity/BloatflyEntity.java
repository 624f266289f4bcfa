package com.zenmedex.entity;

import com.zenmedex.entity.projectile.BloatflyMaggotEntity;
import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Flying monster that keeps its distance and shoots BloatflyMaggotEntity at its target. It flies
 * as the eyebots do, with no gravity and a flying move control.
 */
public class BloatflyEntity extends Monster implements RangedAttackMob, GeoEntity {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * One-shot request: set by entity event 4 when shooting, and cleared by mainController the first
     * time it reads it.
     */
    private boolean attackAnimRequested = false;

    public BloatflyEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        this.m_20242_(true);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22280_, 0.4D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8099_() {
        // Shoots every 40 ticks, which is 2 seconds, within 12 blocks.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 12.0F));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // The maggot starts at the bloatfly's eyes and is aimed at the middle of the target; its
        // low gravity keeps the path nearly straight. distanceFactor is not used.
        BloatflyMaggotEntity maggot = new BloatflyMaggotEntity(this.m_9236_(), this);
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20186_() + target.m_20206_() * 0.5D - maggot.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        maggot.m_6686_(dx, dy, dz, 1.2F, 4.0F);

        // The clip plays on the client copies, so they are told through entity event 4.
        this.m_9236_().m_7605_(this, (byte) 4);
        this.m_5496_(ModSounds.BLOATFLY_SHOOT.get(), 1.0F, 1.0F);
        this.m_9236_().m_7967_(maggot);
    }

    @Override
    public void m_7822_(byte id) {
        // Event 4, broadcast by m_6504_ on the server, asks for the attack clip here.
        if (id == 4) {
            this.attackAnimRequested = true;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends BloatflyEntity> PlayState mainController(AnimationState<T> state) {
        if (this.attackAnimRequested) {
            this.attackAnimRequested = false;
            state.getController().setAnimation(ATTACK);
            return PlayState.CONTINUE;
        }
        // An attack clip under way plays to its end before walk or idle replace it.
        if (state.isCurrentAnimation(ATTACK) && !state.getController().hasAnimationFinished()) {
            return PlayState.CONTINUE;
        }
        if (state.isMoving()) {
            return state.setAndContinue(WALK);
        }
        return state.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.BLOATFLY_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.BLOATFLY_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.BLOATFLY_DEATH.get();
    }

    /**
     * It flies, so it has no footsteps.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
    }
}
