/*
 * Abstract hovering ranged mob with GeckoLib animation; subclasses supply the concrete type.
 * Flying movement and navigation are set up at construction, and m_8107_ pulls vertical velocity
 * every tick toward getDesiredHoverY, the same height the stroll goal aims for. On the server
 * m_6504_ deals damage, plays a sound, draws a dust beam and broadcasts entity event 4. On client
 * copies m_7822_ turns that event into attackAnimRequested, which mainController consumes to start
 * the attack clip once.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class BaseEyebotEntity extends PathfinderMob implements RangedAttackMob, GeoEntity {

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    /**
     * Height above the heightmap top at the mob's column; getDesiredHoverY adds it to the ground
     * Y.
     */
    private static final double HOVER_HEIGHT_ABOVE_GROUND = 1.6D;
    /**
     * Fraction of the height error turned into vertical speed each tick: 1 block low asks for
     * 0.10.
     */
    private static final double HOVER_STRENGTH = 0.10D;
    private static final double MAX_VERTICAL_SPEED = 0.15D;


    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * One-shot request: set by entity event 4 when firing, and cleared by mainController the first
     * time it reads it.
     */
    private boolean attackAnimRequested = false;

    protected BaseEyebotEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // Flying move control, so movement goals can steer the mob on all three axes.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        this.m_20242_(true);
    }

    /**
     * Swaps ground pathfinding for flying navigation, so mid-air targets like the stroll goal's
     * can be planned.
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_26443_(true);
        nav.m_7008_(true);
        return nav;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22280_, 0.35D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8099_() {
        // Priority 5 puts wandering ahead of the look goals at 6 and 7, since lower numbers take
        // precedence.
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D, 20) {
            // Picks a target within 5 blocks either way on x and z and within 0.4 of hover height;
            // an x roll of 0.9 gives (0.9 - 0.5) * 10 = +4 blocks.
            @Override
            protected Vec3 m_7037_() {
                RandomSource r = BaseEyebotEntity.this.m_217043_();
                double xOff = (r.m_188501_() - 0.5D) * 10.0D;
                double zOff = (r.m_188501_() - 0.5D) * 10.0D;

                double baseHoverY = BaseEyebotEntity.this.getDesiredHoverY();
                double yOff = (r.m_188501_() - 0.5D) * 0.8D;

                return new Vec3(
                        BaseEyebotEntity.this.m_20185_() + xOff,
                        baseHoverY + yOff,
                        BaseEyebotEntity.this.m_20189_() + zOff
                );
            }
        });
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Reads the heightmap at the mob's current x and z, where leaves don't count, and adds 1.6; a
     * heightmap value of 64 gives 65.6.
     */
    protected double getDesiredHoverY() {
        BlockPos checkPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        int groundY = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, checkPos.m_123341_(), checkPos.m_123343_());
        return groundY + HOVER_HEIGHT_ABOVE_GROUND;
    }

    /**
     * Runs after the superclass step and replaces only vertical velocity: 60% of the old value
     * plus the clamped pull. 3 blocks low gives 0.30, clamped to 0.15, so an old 0.10 becomes 0.06
     * + 0.15 = 0.21; held at the clamp it settles at 0.375.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        double targetY = this.getDesiredHoverY();
        double dy = targetY - this.m_20186_();
        double yVel = Mth.m_14008_(dy * HOVER_STRENGTH, -MAX_VERTICAL_SPEED, MAX_VERTICAL_SPEED);

        Vec3 vel = this.m_20184_();
        double newY = vel.f_82480_ * 0.6D + yVel;
        this.m_20334_(vel.f_82479_, newY, vel.f_82481_);
    }

    /**
     * Returns false without calling the superclass, so falls do the mob no damage.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Client copies stop here; damage, sound and particles happen once on the server.
        if (this.m_9236_().f_46443_) return;

        if (this.m_9236_() instanceof ServerLevel server) {
            // The clip plays on the client copies, so they are told through entity event 4.
            this.m_9236_().m_7605_(this, (byte) 4);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.EYEBOT_LASER.get(),
                    SoundSource.HOSTILE, 1.0F, 1.3F);

            // Beam ends sit at 60% of each entity's height, joining bodies rather than feet.
            Vec3 start = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.60D, 0.0D);
            Vec3 end = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.60D, 0.0D);

            // Damage of 3 lands at once, with no projectile travel; the particles are only visual.
            target.m_6469_(server.m_269111_().m_269425_(), 3.0F);

            // Intense red dust for the laser beam
            DustParticleOptions laserRed = new DustParticleOptions(new Vector3f(1.0F, 0.15F, 0.15F), 2.2F);

            Vec3 diff = end.m_82546_(start);
            // i runs 0 to 26 inclusive, giving 27 points with both ends included; across a
            // 13-block gap they sit 0.5 blocks apart, two particles each.
            int steps = 26;

            for (int i = 0; i <= steps; i++) {
                double t = (double) i / steps;
                Vec3 p = start.m_82549_(diff.m_82490_(t));

                // Thick red core
                server.m_8767_(laserRed, p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.01D, 0.01D, 0.01D, 0.0D);
            }

            // Impact burst at the target
            server.m_8767_(laserRed, end.f_82479_, end.f_82480_, end.f_82481_, 20, 0.06D, 0.06D, 0.06D, 0.0D);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Event 4, broadcast by m_6504_ on the server, asks for the attack clip here.
        if (id == 4) {
            this.attackAnimRequested = true;
        } else {
            // Other ids go to the superclass so the standard entity events still apply.
            super.m_7822_(id);
        }
    }

    @Override

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is GeckoLib's transition time in ticks when the controller changes clips.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends BaseEyebotEntity> PlayState mainController(AnimationState<T> state) {
        // Checked first, so a new shot restarts the attack clip even mid-play; clearing the flag
        // means each event starts the clip once.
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

    /**
     * Empty override of the step hook, so nothing from the superclass runs for it.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * Adds no rules of its own and defers to the base Mob spawn check.
     */
    public static boolean canSpawn(
            EntityType<? extends PathfinderMob> type,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        return Mob.m_217057_(type, level, spawnType, pos, random);
    }

    @Override
    protected SoundEvent m_7515_() {
        // m_188503_(3) returns 0, 1 or 2, so each of the three clips has one chance in three.
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.EYEBOT_AMBIENT_1.get();
            case 1 -> ModSounds.EYEBOT_AMBIENT_2.get();
            default -> ModSounds.EYEBOT_AMBIENT_3.get();
        };
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Same one-in-three pick; the damage source plays no part.
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.EYEBOT_HURT_1.get();
            case 1 -> ModSounds.EYEBOT_HURT_2.get();
            default -> ModSounds.EYEBOT_HURT_3.get();
        };
    }

    @Override
    protected SoundEvent m_5592_() {
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.EYEBOT_DEATH_1.get();
            case 1 -> ModSounds.EYEBOT_DEATH_2.get();
            default -> ModSounds.EYEBOT_DEATH_3.get();
        };
    }
}
