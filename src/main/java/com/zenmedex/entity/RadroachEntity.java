/*
 * Defines a small hostile melee creature built like the mole rat. It spawns only where the light
 * value is 9 or less outside peaceful difficulty, hunts visible players, and animates through one
 * GeckoLib controller. Its m_21011_ override raises attackAnimRequested and plays the attack
 * sound. The controller callback consumes that flag once to start the radroach_attack clip, then
 * falls back to walk or idle.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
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
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RadroachEntity extends PathfinderMob implements GeoEntity {

    private static final RawAnimation IDLE   = RawAnimation.begin().thenLoop("radroach_idle");
    private static final RawAnimation WALK   = RawAnimation.begin().thenLoop("radroach_walk");
    /**
     * The only clip that plays once; IDLE and WALK loop until something replaces them.
     */
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("radroach_attack");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set by m_21011_ and reset by mainController, so it acts as a one-shot request; it lives only
     * in memory.
     */
    private boolean attackAnimRequested = false;

    public RadroachEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Four overrides on Monster's shared builder, each lower than the matching value in the mole
     * rat's builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    /**
     * Cave fauna rule: the raw light level (sky and block light, ignoring
     * time of day) must be 9 or lower, so open sky never qualifies.
     */
    public static boolean canSpawn(EntityType<RadroachEntity> type, ServerLevelAccessor level,
                                    MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (level.m_46791_() == Difficulty.PEACEFUL) return false;
        // Peaceful is rejected first, then the shared Mob.m_217057_ check runs; the light test is
        // reached only when both pass. Light 9 passes, light 10 fails.
        if (!Mob.m_217057_(type, level, reason, pos, random)) return false;
        return level.m_45524_(pos, 0) <= 9;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Chases at 1.2 speed and keeps its target even when out of sight.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Visible players are the only target type.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean fromServerPlayer) {
        // Inherited behaviour runs first, then the clip request and the attack sound at volume
        // 0.8, pitch 1.0.
        super.m_21011_(hand, fromServerPlayer);
        this.attackAnimRequested = true;
        this.m_5496_(ModSounds.RADROACH_ATTACK.get(), 0.8F, 1.0F);
    }

    // ── GeckoLib ──────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Clip swaps blend over 5 ticks.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends RadroachEntity> PlayState mainController(AnimationState<T> state) {
        if (attackAnimRequested) {
            // Clearing the flag as ATTACK is set means the following evaluations fall to the
            // in-progress check instead of requesting the clip again.
            attackAnimRequested = false;
            state.getController().setAnimation(ATTACK);
            return PlayState.CONTINUE;
        }
        // An attack clip under way plays to its end before walk or idle replace it.
        if (state.isCurrentAnimation(ATTACK) && !state.getController().hasAnimationFinished()) {
            return PlayState.CONTINUE;
        }
        // Once no attack is pending or playing, movement picks walk, otherwise idle.
        return state.isMoving() ? state.setAndContinue(WALK) : state.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected SoundEvent m_7515_() { return ModSounds.RADROACH_AMBIENT.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // One hurt sound regardless of damage source.
        return ModSounds.RADROACH_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() { return ModSounds.RADROACH_DEATH.get(); }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Quieter steps than the mole rat: volume 0.4, with position and block state ignored.
        this.m_5496_(ModSounds.RADROACH_STEP.get(), 0.4F, 1.0F);
    }
}
