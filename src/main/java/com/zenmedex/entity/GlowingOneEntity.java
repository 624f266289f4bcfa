/*
 * A hostile monster that chases and melee-attacks players and, once it has a target, now and then
 * summons groups of feral ghouls around itself. Each m_8107_ call emits particles on the side
 * where f_46443_ is true and returns there; otherwise it counts summonCooldown down, then rolls
 * for a summon. The swing override m_21011_ and the GeckoLib controller share the
 * attackAnimRequested flag: the swing sets it and mainController consumes it on its next run.
 * canSpawn refuses Peaceful and spots where m_45524_ gives more than 7.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModEntities;
import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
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

public class GlowingOneEntity extends Monster implements GeoEntity {
    /**
     * IDLE and WALK loop for as long as they stay selected, while ATTACK plays once, which is why
     * mainController checks whether it has finished.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set on every swing and cleared by mainController when it starts ATTACK, so several swings
     * between two controller runs start the clip only once.
     */
    private boolean attackAnimRequested = false;
    /**
     * Ticks left before a summon may be tried: 400 right after construction, 500 after each
     * summon.
     */
    private int summonCooldown = 400;

    public GlowingOneEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 40.0)
            .m_22268_(Attributes.f_22279_, 0.4)
            .m_22268_(Attributes.f_22281_, 8.0)
            .m_22268_(Attributes.f_22277_, 28.0);
    }

    public static boolean canSpawn(EntityType<GlowingOneEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Checks run cheapest first: difficulty, then the Monster rule, then the m_45524_ value at
        // pos. A value of 7 passes and 8 refuses the spawn.
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }
        if (!Monster.m_219013_(type, level, reason, pos, random)) {
            return false;
        }
        return level.m_45524_(pos, 0) <= 7;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals conflict, so floating (1) and melee (2) pre-empt strolling
        // (7), and the two look goals share 8.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean fromServerPlayer) {
        // super runs first so the usual swing handling is kept; only then is the animation asked
        // for.
        super.m_21011_(hand, fromServerPlayer);
        this.attackAnimRequested = true;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // A quarter of calls add one particle within ±0.3 blocks on x and z and 0.8 to 1.4 blocks
        // above the entity, drifting up at 0.01 per tick.
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188501_() < 0.25F) {
            this.m_9236_().m_7106_(ParticleTypes.f_175827_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 0.6D,
                this.m_20186_() + 0.8D + this.f_19796_.m_188500_() * 0.6D,
                this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 0.6D, 0.0D, 0.01D, 0.0D);
        }
        // Everything below casts the level to ServerLevel, so the f_46443_ side must stop here.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // While counting down nothing else is checked. At zero the counter stays there, and each
        // later call rerolls until a target exists and the roll passes.
        if (this.summonCooldown > 0) {
            this.summonCooldown--;
            return;
        }

        if (this.m_5448_() == null) {
            return;
        }

        // Goes on only when the roll is at most 0.35, so about one call in three with a target
        // leads to a summon.
        if (this.m_217043_().m_188501_() > 0.35F) {
            return;
        }

        this.m_5496_(ModSounds.GLOWING_ONE_SUMMON.get(), 1.0F, 1.0F);
        // m_188503_(3) gives 0 to 2, so 2, 3 or 4 ghouls are asked for.
        this.summonFeralGhouls((ServerLevel) this.m_9236_(), 2 + this.m_217043_().m_188503_(3));
        this.summonCooldown = 500;
    }

    /**
     * Ghouls that m_20615_ returns as null are skipped, so fewer than count may appear.
     */
    private void summonFeralGhouls(ServerLevel level, int count) {
        for (int i = 0; i < count; i++) {
            FeralGhoulEntity ghoul = ModEntities.FERAL_GHOUL.get().m_20615_(level);
            if (ghoul != null) {
                BlockPos base = this.m_20183_();
                // Each offset is m_188503_(9) - 4, from -4 to +4 on x and z at the summoner's own
                // y; rolls 0 and 8 give (-4, 0, +4).
                BlockPos spawn = base.m_7918_(this.m_217043_().m_188503_(9) - 4, 0, this.m_217043_().m_188503_(9) - 4);
                // The +0.5 centres the ghoul on its block, and it faces the summoner's m_146908_
                // value.
                ghoul.m_7678_(spawn.m_123341_() + 0.5D, spawn.m_123342_(), spawn.m_123343_() + 0.5D, this.m_146908_(), 0.0F);
                // m_6518_ runs with MOB_SUMMONED before m_7967_ adds the ghoul to the level, so
                // its setup is done when it first appears.
                ghoul.m_6518_(level, level.m_6436_(spawn), MobSpawnType.MOB_SUMMONED, null, null);
                level.m_7967_(ghoul);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 passed with the handler is the transition length in ticks when one clip replaces
        // another.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends GlowingOneEntity> PlayState mainController(AnimationState<T> state) {
        // A pending swing comes before walk and idle; clearing the flag first means the same swing
        // does not restart ATTACK on the next frame.
        if (this.attackAnimRequested) {
            this.attackAnimRequested = false;
            state.getController().setAnimation(ATTACK);
            return PlayState.CONTINUE;
        }
        // An attack clip under way plays to its end before walk or idle replace it.
        if (state.isCurrentAnimation(ATTACK) && !state.getController().hasAnimationFinished()) {
            return PlayState.CONTINUE;
        }
        // With no attack under way, the clip follows movement alone.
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
        return ModSounds.GLOWING_ONE_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.GLOWING_ONE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.GLOWING_ONE_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step sound plays at half volume and normal pitch.
        this.m_5496_(ModSounds.GLOWING_ONE_STEP.get(), 0.5F, 1.0F);
    }
}
