/*
 * Defines a hostile cave creature that bites in melee, spawns only in dim light outside peaceful
 * difficulty, and animates through one GeckoLib controller. Each call of the m_21011_ hook runs
 * the inherited logic, raises attackAnimRequested and plays the attack sound. On its next
 * evaluation the controller callback reads that flag, clears it and starts the one-shot attack
 * clip, then returns to walk or idle once the clip has finished. The flag is the only mutable
 * state the two sides share.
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

public class MoleRatEntity extends PathfinderMob implements GeoEntity {

    private static final RawAnimation IDLE   = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK   = RawAnimation.begin().thenLoop("walk");
    /**
     * thenPlay runs the clip once instead of looping, which is what lets hasAnimationFinished
     * report its end in mainController.
     */
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Raised by m_21011_ and lowered by mainController, so each request starts at most one attack
     * clip; it lives only in memory and is not written to saved data.
     */
    private boolean attackAnimRequested = false;

    public MoleRatEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster's shared builder and overrides four attribute values, returning the
     * builder itself rather than a built set.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                // 16 HP = 8 hearts
                .m_22268_(Attributes.f_22276_, 16.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    /**
     * Cave fauna rule: deep caves OR dark surface spots only. Never in daylight.
     * Permanent hostile.
     */
    public static boolean canSpawn(EntityType<MoleRatEntity> type, ServerLevelAccessor level,
                                    MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (level.m_46791_() == Difficulty.PEACEFUL) return false;
        if (!Mob.m_217057_(type, level, reason, pos, random)) return false;
        int light = level.m_45524_(pos, 0);
        // Both cases need light of 9 or less and differ only on the 55 split, so together they
        // accept any light up to 9: light 9 at 40 counts as deepCave, light 9 at 70 counts as
        // darkSurface, and light 10 at either height fails both.
        boolean deepCave = pos.m_123342_() <= 55 && light <= 9;
        boolean darkSurface = pos.m_123342_() > 55 && light <= 9;
        return deepCave || darkSurface;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Chases at a 1.2 speed multiplier, and the true flag keeps MeleeAttackGoal on its target
        // even after losing sight of it.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Players are the only target type, and the true flag requires the player to be visible
        // when picked.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean fromServerPlayer) {
        // The inherited behaviour runs first; only then is the clip requested and the attack sound
        // played at volume 0.9, pitch 1.0.
        super.m_21011_(hand, fromServerPlayer);
        this.attackAnimRequested = true;
        this.m_5496_(ModSounds.MOLE_RAT_ATTACK.get(), 0.9F, 1.0F);
    }

    // ── GeckoLib ──────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition length in ticks used when the controller swaps clips.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends MoleRatEntity> PlayState mainController(AnimationState<T> state) {
        if (attackAnimRequested) {
            // Clearing the flag as ATTACK is set consumes the request, so later evaluations reach
            // the in-progress check below instead of setting ATTACK again.
            attackAnimRequested = false;
            state.getController().setAnimation(ATTACK);
            return PlayState.CONTINUE;
        }
        // An attack clip under way plays to its end before walk or idle replace it.
        if (state.isCurrentAnimation(ATTACK) && !state.getController().hasAnimationFinished()) {
            return PlayState.CONTINUE;
        }
        // With no attack pending or playing, GeckoLib's movement flag picks the walk loop,
        // otherwise idle.
        return state.isMoving() ? state.setAndContinue(WALK) : state.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected SoundEvent m_7515_() { return ModSounds.MOLE_RAT_AMBIENT.get(); }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The same hurt sound plays whatever the damage source.
        return ModSounds.MOLE_RAT_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() { return ModSounds.MOLE_RAT_DEATH.get(); }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Every step plays the custom sound at volume 0.5, ignoring the block position and state
        // passed in.
        this.m_5496_(ModSounds.MOLE_RAT_STEP.get(), 0.5F, 1.0F);
    }
}
