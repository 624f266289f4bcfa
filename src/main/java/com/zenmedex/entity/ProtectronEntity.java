/*
 * Defines a slow ranged monster that shoots lasers through EyebotLaserUtil and hunts a fixed list
 * of hostile creature types, turning on players only when a synced flag is set. That flag is
 * registered with default false and picked at random when m_6518_ initialises the mob. It is
 * written to and read back from saved tags under HostileToPlayers, and ConditionalPlayerTargetGoal
 * reads it before every player check. Each shot plays a random attack sound and triggers the
 * attack clip on its own controller, while a second controller switches between walk and idle.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;
import com.zenmedex.util.EyebotLaserUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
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
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Protectron — ranged sentinel.
 *
 * - Ranged-only behavior.
 * - Eyebot-style laser pipeline.
 * - Hostility to players is chosen at spawn.
 * - Hostile mobs are always targeted; players only when hostile to players.
 */
public class ProtectronEntity extends Monster implements RangedAttackMob, GeoEntity {

    /**
     * Kept as synced entity data rather than a plain field, so the hostility choice made on the
     * server is read through the same accessor on every side.
     */
    private static final EntityDataAccessor<Boolean> HOSTILE_TO_PLAYERS =
            SynchedEntityData.m_135353_(ProtectronEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * Played once per trigger; it is registered as a triggerable clip under the name attack rather
     * than being chosen by a controller callback.
     */
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    public ProtectronEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22278_, 0.4D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Sets the default: a protectron is not hostile to players until spawn setup or a loaded
        // tag says otherwise.
        this.f_19804_.m_135372_(HOSTILE_TO_PLAYERS, false);
    }

    public boolean isHostileToPlayers() {
        return this.f_19804_.m_135370_(HOSTILE_TO_PLAYERS);
    }

    public void setHostileToPlayers(boolean hostileToPlayers) {
        this.f_19804_.m_135381_(HOSTILE_TO_PLAYERS, hostileToPlayers);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved under HostileToPlayers, the same key the loader reads.
        tag.m_128379_("HostileToPlayers", this.isHostileToPlayers());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without the key leaves the current value untouched rather than forcing false.
        if (tag.m_128441_("HostileToPlayers")) {
            this.setHostileToPlayers(tag.m_128471_("HostileToPlayers"));
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                   MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData,
                                   @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        // Runs after the inherited setup, whose result is passed back unchanged; a fresh random
        // boolean decides hostility, so two protectrons spawned side by side can differ.
        this.setHostileToPlayers(this.f_19796_.m_188499_());
        // The spawn sound plays at the mob's own coordinates in the HOSTILE category, with volume
        // and pitch 1.
        level.m_6018_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                ModSounds.PROTECTRON_SPAWN.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
        return data;
    }

    private SoundEvent getRandomAmbient() {
        // Each call draws a new random boolean, so consecutive ambient sounds can switch between
        // the two variants; the attack and death pickers below work the same way.
        return this.f_19796_.m_188499_() ? ModSounds.PROTECTRON_AMBIENT_1.get() : ModSounds.PROTECTRON_AMBIENT_2.get();
    }

    private SoundEvent getRandomAttack() {
        return this.f_19796_.m_188499_() ? ModSounds.PROTECTRON_ATTACK_1.get() : ModSounds.PROTECTRON_ATTACK_2.get();
    }

    private SoundEvent getRandomDeath() {
        return this.f_19796_.m_188499_() ? ModSounds.PROTECTRON_DEATH_1.get() : ModSounds.PROTECTRON_DEATH_2.get();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Moves at 0.9 speed, fires at most once every 40 ticks (two seconds), and fires only
        // within 16 blocks.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 0.9D, 40, 16.0F));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // HurtByTargetGoal comes first, so whatever hurt the protectron becomes its target,
        // including a player while the hostility flag is false.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Each listed hostile type is hunted at the same priority, and the true flag requires
        // sight of the target when it is chosen.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Zombie.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, AbstractSkeleton.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Spider.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Creeper.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, FeralGhoulEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, GlowingOneEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, RadroachEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, MoleRatEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, BloatflyEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, MirelurkEntity.class, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, MirelurkHatchlingEntity.class, true));
        // Players come last, and only through the goal that checks the hostility flag.
        this.f_21346_.m_25352_(3, new ConditionalPlayerTargetGoal(this));
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // On the client the attack does nothing; sound, animation and laser all run on the server
        // only.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        this.m_5496_(getRandomAttack(), 1.0F, 1.0F);
        // The controller and animation names must match the ones registered in
        // registerControllers.
        this.triggerAnim("attack_controller", "attack");

        // The laser starts 0.72 times m_20206_() above the m_20182_ position: a value of 2.0
        // places it 1.44 blocks up.
        Vec3 start = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.72D, 0.0D);
        EyebotLaserUtil.fire(serverLevel, start, target, 6.0F, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    @Override
    protected SoundEvent m_7515_() {
        return this.getRandomAmbient();
    }

    @Override
    protected SoundEvent m_5592_() {
        return this.getRandomDeath();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Intentionally silent footsteps.
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "move_controller", 0, state -> {
            // Any one of three signals counts as walking: GeckoLib's movement flag,
            // m_21573_().m_26572_(), or an m_20184_ magnitude above 1.0E-6; with transition 0 the
            // swap between loops is immediate.
            boolean walking = state.isMoving()
                    || this.m_21573_().m_26572_()
                    || this.m_20184_().m_165925_() > 1.0E-6D;
            return state.setAndContinue(walking ? WALK : IDLE);
        }));

        // Its callback always stops, so this controller plays nothing on its own; ATTACK runs here
        // only when m_6504_ triggers it by name.
        controllers.add(new AnimationController<>(this, "attack_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Player targeting gated on the owner's hostility flag; every other selection rule comes from
     * NearestAttackableTargetGoal, with visibility required.
     */
    private static class ConditionalPlayerTargetGoal extends NearestAttackableTargetGoal<Player> {
        private final ProtectronEntity protectron;

        public ConditionalPlayerTargetGoal(ProtectronEntity protectron) {
            super(protectron, Player.class, true);
            this.protectron = protectron;
        }

        @Override
        public boolean m_8036_() {
            // The flag is checked first and && short-circuits, so while it is false the base check
            // never runs; both overrides apply the same gate.
            return this.protectron.isHostileToPlayers() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.protectron.isHostileToPlayers() && super.m_8045_();
        }
    }
}
