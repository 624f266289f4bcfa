/*
 * A hostile monster with a synced texture variant, a shell that cuts most incoming damage, a
 * chance to apply crippling on hits, and two GeckoLib controllers. The variant key is defined in
 * m_8097_, set to 0 or 1 at random in m_6518_ and written to and read from the saved tag under
 * "TextureVariant". m_6469_ passes every damage amount through applyShellResistance before handing
 * it to super. A successful m_7327_ off the f_46443_ side triggers the one-shot ATTACK clip on the
 * second controller, while the first loops WALK or IDLE. Spawn placement is left to
 * MirelurkSpawnUtil.canSpawn.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModEffects;
import com.zenmedex.registry.ModSounds;
import com.zenmedex.util.MirelurkSpawnUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MirelurkEntity extends Monster implements GeoEntity {

    /**
     * Integer key in this class's synced data. It defaults to 0, m_6518_ only sets 0 or 1, but the
     * setter and loading from a tag store any int as given.
     */
    private static final EntityDataAccessor<Integer> TEXTURE_VARIANT =
        SynchedEntityData.m_135353_(MirelurkEntity.class, EntityDataSerializers.f_135028_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    public MirelurkEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 8;
    }

    @Override
    protected void m_8097_() {
        // super comes first so the base keys are defined before this class adds its own.
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTURE_VARIANT, 0);
    }

    public int getTextureVariant() {
        return this.f_19804_.m_135370_(TEXTURE_VARIANT);
    }

    public void setTextureVariant(int value) {
        this.f_19804_.m_135381_(TEXTURE_VARIANT, value);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TextureVariant", this.getTextureVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without the key leaves the variant at its default of 0 instead of reading a
        // missing value.
        if (tag.m_128441_("TextureVariant")) {
            this.setTextureVariant(tag.m_128451_("TextureVariant"));
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        // super does the usual spawn setup first; the variant is then overwritten, and super's
        // group data is returned unchanged.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        // m_188503_(2) yields 0 or 1, the only two variants set at spawn.
        this.setTextureVariant(this.f_19796_.m_188503_(2));
        return data;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 35.0D)
            .m_22268_(Attributes.f_22281_, 6.0D)
            .m_22268_(Attributes.f_22283_, 1.0D)
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22277_, 24.0D)
            .m_22268_(Attributes.f_22284_, 6.0D)
            .m_22268_(Attributes.f_22278_, 0.35D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win, so floating and melee pre-empt strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // HurtByTargetGoal at 1 comes before the nearest-player goal at 2, so whatever hit the
        // mirelurk is fought before the closest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean success = super.m_7327_(target);
        // Sound, animation and effect follow only a hit that super reports as landed, and only off
        // the f_46443_ side.
        if (success && !this.m_9236_().f_46443_) {
            this.m_5496_(ModSounds.MIRELURK_ATTACK.get(), 1.0f, 1.0f);
            // Both names must match the controller and triggerable clip added in
            // registerControllers, or the animation does not start.
            this.triggerAnim("attack_controller", "attack");
            // Only living targets can take the effect, with a 20% chance per hit; it lasts 100
            // ticks (5 seconds at 20 ticks a second) at amplifier 0.
            if (target instanceof LivingEntity living && this.f_19796_.m_188501_() < 0.2F) {
                living.m_7292_(new MobEffectInstance(ModEffects.CRIPPLING.get(), 100, 0));
            }
        }
        return success;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // super receives the already reduced amount, so a shell hit of 10 reaches it as 1.
        return super.m_6469_(source, this.applyShellResistance(source, amount));
    }

    // Hits that land on the shell (from behind, the sides or above) deal a tenth of the damage.
    private float applyShellResistance(DamageSource source, float amount) {
        // m_7640_ is preferred and m_7639_ used as a fallback; with neither, no direction can be
        // worked out and the full amount passes.
        Entity attacker = source.m_7640_();
        if (attacker == null) {
            attacker = source.m_7639_();
        }
        if (attacker == null) {
            return amount;
        }

        Vec3 attackerPos = attacker.m_20182_();
        Vec3 mirelurkPos = this.m_20182_();
        Vec3 offset = attackerPos.m_82546_(mirelurkPos);
        // The attacker counts as above when its y exceeds m_20186_ plus 0.55 times m_20206_; with
        // 64 and 1.0 that line is 64.55.
        boolean fromAbove = attackerPos.f_82480_ > this.m_20186_() + (this.m_20206_() * 0.55D);
        Vec3 horizontalOffset = new Vec3(offset.f_82479_, 0.0D, offset.f_82481_);
        // An offset this short cannot be normalized, so the full amount is returned here, before
        // fromAbove is looked at.
        if (horizontalOffset.m_82556_() < 1.0E-6D) {
            return amount;
        }
        horizontalOffset = horizontalOffset.m_82541_();
        float yawRad = this.m_146908_() * ((float) Math.PI / 180F);
        // The yaw is turned into radians, and (-sin, 0, cos) is the horizontal facing; yaw 0 faces
        // +z.
        Vec3 forward = new Vec3(-Mth.m_14031_(yawRad), 0.0D, Mth.m_14089_(yawRad)).m_82541_();
        double dot = forward.m_82526_(horizontalOffset);
        // Dot above 0.35 means the attacker lies within about 69.5 degrees of the facing, a front
        // cone about 139 degrees wide. An attacker straight to the side gives 0 and counts as a
        // shell hit.
        boolean hitFront = dot > 0.35D;
        boolean shellHit = !hitFront || fromAbove;

        // Shell hits keep a tenth, so 10 becomes 1.0; front hits from below the 55% line pass
        // unchanged.
        return shellHit ? amount * 0.1F : amount;
    }

    public static boolean canSpawn(EntityType<MirelurkEntity> type, ServerLevelAccessor level, MobSpawnType spawnType,
                                   BlockPos pos, RandomSource random) {
        // Only level and pos are used; type, spawnType and random are ignored.
        return MirelurkSpawnUtil.canSpawn(level, pos);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Transition 0 swaps between WALK and IDLE at once.
        controllerRegistrar.add(new AnimationController<>(this, "move_controller", 0, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK);
            return state.setAndContinue(IDLE);
        }));
        // The handler always returns STOP, so this controller plays nothing by itself; only
        // triggerAnim in m_7327_ starts ATTACK, which plays once.
        controllerRegistrar.add(new AnimationController<>(this, "attack_controller", 0, state -> PlayState.STOP)
            .triggerableAnim("attack", ATTACK));
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.MIRELURK_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.MIRELURK_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.MIRELURK_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step plays at half volume and a slightly lowered pitch.
        this.m_5496_(ModSounds.MIRELURK_STEP.get(), 0.5F, 0.9F);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
