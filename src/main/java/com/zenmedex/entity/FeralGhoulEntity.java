/*
 * Melee ghoul that hunts players and shows one of two skins. The skin index is chosen at spawn,
 * kept in synced entity data so clients read the same value, and saved to and loaded from the
 * entity's tag so it survives reloads. Each swing sets a one-shot flag and plays an attack sound.
 * The GeckoLib controller uses that flag up to start the attack clip, lets the clip finish, then
 * falls back to walk or idle. canSpawn gates natural spawning.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Melee monster rendered through GeckoLib with the same model and animations as GlowingOneEntity,
 * which summons it. Its texture variant is synced and saved as MirelurkEntity's is.
 */
public class FeralGhoulEntity extends Monster implements GeoEntity {
    /**
     * IDLE and WALK loop until they are replaced; ATTACK plays once, which is what
     * hasAnimationFinished in mainController relies on.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    /**
     * Synced integer read by FeralGhoulModel for feral_ghoul_<n>.png; m_6518_ sets it to 0 or 1.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_VARIANT =
        SynchedEntityData.m_135353_(FeralGhoulEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Holds GeckoLib's per-entity animation state; getAnimatableInstanceCache must return this
     * same instance every time.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * One-shot flag: set by m_21011_ and cleared by mainController on its next call.
     */
    private boolean attackAnimRequested = false;

    /**
     * Goals are not added here; Mob construction calls m_8099_ for that.
     */
    public FeralGhoulEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base set and overrides four attribute values on it.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22281_, 4.0)
            .m_22268_(Attributes.f_22277_, 28.0);
    }

    /**
     * Same rule as GlowingOneEntity: not on Peaceful, the Monster rule, and an m_45524_ value of 7
     * or less at pos.
     */
    public static boolean canSpawn(EntityType<FeralGhoulEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Peaceful is checked first, so it refuses before the broader Monster rule runs.
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }
        if (!Monster.m_219013_(type, level, reason, pos, random)) {
            return false;
        }
        // The limit is inclusive: a value of 7 allows the spawn and 8 refuses it.
        return level.m_45524_(pos, 0) <= 7;
    }

    @Override
    protected void m_8097_() {
        // super registers the base entity data before this class adds its own key.
        super.m_8097_();
        // Default 0 covers ghouls that never pass through m_6518_ and have no saved variant.
        this.f_19804_.m_135372_(TEXTURE_VARIANT, 0);
    }

    public int getTextureVariant() {
        // Reads the synced value, which is the one clients see as well.
        return this.f_19804_.m_135370_(TEXTURE_VARIANT);
    }

    public void setTextureVariant(int value) {
        // Writing through entity data lets the change reach clients; a plain field would stay on
        // the server only.
        this.f_19804_.m_135381_(TEXTURE_VARIANT, value);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key "TextureVariant" must match the one m_7378_ reads.
        tag.m_128405_("TextureVariant", this.getTextureVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // super loads the base state first; the variant is then restored on top of it.
        super.m_7378_(tag);
        // A tag without the key keeps the current value.
        if (tag.m_128441_("TextureVariant")) {
            this.setTextureVariant(tag.m_128451_("TextureVariant"));
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        // The parent result is passed through unchanged. The variant is rerolled on every spawn
        // that goes through this method, while loaded ghouls keep their saved value through
        // m_7378_.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        // m_188503_(2) yields 0 or 1, as for the mirelurk.
        this.setTextureVariant(this.f_19796_.m_188503_(2));
        return data;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority. FloatGoal at 1 keeps the ghoul afloat in water while it
        // fights; the true flag makes the melee goal keep chasing a target it can no longer see.
        // The two priority-8 goals share a slot.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Targets only players, and the true flag requires sight of them.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_21011_(InteractionHand hand, boolean fromServerPlayer) {
        super.m_21011_(hand, fromServerPlayer);
        // Set after super so the animation controller sees the request.
        this.attackAnimRequested = true;
        // The sound plays on each call to this method, just after the swing.
        this.m_5496_(ModSounds.FERAL_GHOUL_ATTACK.get(), 1.0F, 1.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition length in ticks when one clip replaces another.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
    }

    private <T extends FeralGhoulEntity> PlayState mainController(AnimationState<T> state) {
        // An attack request wins over movement and is consumed here, so it triggers at most once.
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
            // isMoving comes from GeckoLib's state, so walk follows actual movement rather than
            // the goals.
            return state.setAndContinue(WALK);
        }
        return state.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache made at construction and never a new one.
        return this.geoCache;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.FERAL_GHOUL_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.FERAL_GHOUL_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.FERAL_GHOUL_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Replaces the default step sound with the ghoul's own, at half volume and normal pitch.
        this.m_5496_(ModSounds.FERAL_GHOUL_STEP.get(), 0.5F, 1.0F);
    }
}
