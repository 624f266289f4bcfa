/*
 * Defines a shared hostile mob that rolls at spawn whether it fights in melee or with a gun;
 * subclasses supply skins, loadouts and tuning through the abstract and overridable hooks. At
 * spawn, m_6518_ picks a skin, equips an optional head item, sets the synced GUN_RAIDER flag and
 * then arms the mob. That flag alone decides which of the two priority-1 attack goals may run, and
 * whether m_8107_ backs away from the target and m_6504_ fires. A gun stack is a generic item
 * tagged with a GunId string, and each per-gun table (ammo, damage, accuracy, interval, sound,
 * dropped ammo) is keyed on that same string. Raiders of the same class are allies, while raiders
 * of other subclasses are targets.
 */
package com.zenmedex.entity;

import com.zenmedex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Shared base for raider-style factions.
 * Keeps melee + optional gun behavior reusable across faction subclasses.
 */
public abstract class BaseRaiderFactionEntity extends Monster implements RangedAttackMob {

    /**
     * Synced skin index chosen at spawn, from 0 to getSkinCount() minus one; it starts at 0 and is
     * saved as SkinVariant.
     */
    private static final EntityDataAccessor<Integer> SKIN_VARIANT =
            SynchedEntityData.m_135353_(BaseRaiderFactionEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced flag that gates both attack goals, the kiting in m_8107_ and m_6504_; it can be
     * cleared right after being set when no gun can be built, which hands the mob back to melee.
     */
    private static final EntityDataAccessor<Boolean> GUN_RAIDER =
            SynchedEntityData.m_135353_(BaseRaiderFactionEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Value of f_19797_ at the last shot; because it starts far below zero, the first shot passes
     * the interval check in m_6504_ at once.
     */
    private int lastGunShotTick = -9999;

    /**
     * The path last set by the kiting in m_8107_; the ranged goal takes it up again while it is
     * under way.
     */
    @Nullable
    private Path retreatPath = null;

    protected BaseRaiderFactionEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
    }

    /**
     * Base attribute set that subclasses extend; BlightKnightEntity chains onto it and sets
     * f_22284_ again, to 4.0 instead of 2.0.
     */
    public static AttributeSupplier.Builder createBaseAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.29D)
                .m_22268_(Attributes.f_22277_, 28.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * Size of the skin range; m_6518_ treats any value below 1 as 1, so such a subclass always
     * gets skin 0.
     */
    protected abstract int getSkinCount();

    /**
     * Compared with a random float in m_6518_, so 0.2 makes about one spawn in five a gun raider,
     * 0 makes none and 1 or more makes all.
     */
    protected abstract float getGunRaiderChance();

    /**
     * Item ids are picked uniformly by index, so an id listed twice comes up twice as often; null
     * or an empty array clears the main hand.
     */
    protected abstract String[] getFactionMeleeLoadouts();

    /**
     * GunId strings stored on the generic gun stack; null or an empty array turns the mob into a
     * melee raider instead.
     */
    protected abstract String[] getFactionGunLoadouts();

    /**
     * Item id for the head slot; a null, blank, unparsable or unknown id leaves the head slot as
     * it was.
     */
    @Nullable
    protected abstract String getFactionHelmetId();

    protected double getMeleeAttackGoalSpeed() {
        return 1.1D;
    }

    protected double getRangedAttackGoalSpeed() {
        return 1.0D;
    }

    /**
     * Passed, together with the speed and radius below, to the RangedAttackGoal constructor in
     * m_8099_.
     */
    protected int getRangedGoalTickDelay() {
        return 8;
    }

    protected float getRangedAttackRadius() {
        return 18.0F;
    }

    /**
     * Distance within which a gun raider backs away from its target in m_8107_; the default of 0
     * turns the kiting off.
     */
    protected double getRetreatDistance() {
        return 0.0D;
    }

    protected double getRetreatSpeed() {
        return 1.15D;
    }

    /**
     * Spawns of type SPAWNER are always allowed, skipping whatever the inherited check would
     * reject; every other spawn type uses that check.
     */
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (spawnType == MobSpawnType.SPAWNER) {
            return true;
        }
        return super.m_5545_(level, spawnType);
    }

    /**
     * Registers both synced values with defaults 0 and false; loading and spawning overwrite them
     * later.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SKIN_VARIANT, 0);
        this.f_19804_.m_135372_(GUN_RAIDER, false);
    }

    public int getSkinVariant() {
        return this.f_19804_.m_135370_(SKIN_VARIANT);
    }

    public void setSkinVariant(int variant) {
        this.f_19804_.m_135381_(SKIN_VARIANT, variant);
    }

    public boolean isGunRaider() {
        return this.f_19804_.m_135370_(GUN_RAIDER);
    }

    public void setGunRaider(boolean gunRaider) {
        this.f_19804_.m_135381_(GUN_RAIDER, gunRaider);
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Another raider counts as an ally only when its runtime class is exactly this one, so two
        // different subclasses of this base are not allies; other entities fall through to the
        // inherited rule. The priority-5 target goal relies on this to set factions against each
        // other.
        if (other instanceof BaseRaiderFactionEntity raider) {
            return raider.getClass() == this.getClass();
        }
        return super.m_7307_(other);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves both synced values, so a reloaded raider keeps its look and its attack mode.
        super.m_7380_(tag);
        tag.m_128405_("SkinVariant", this.getSkinVariant());
        tag.m_128379_("GunRaider", this.isGunRaider());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only when present, so a tag without it keeps the default from m_8097_.
        if (tag.m_128441_("SkinVariant")) {
            this.setSkinVariant(tag.m_128451_("SkinVariant"));
        }
        if (tag.m_128441_("GunRaider")) {
            this.setGunRaider(tag.m_128471_("GunRaider"));
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData,
            @Nullable CompoundTag dataTag
    ) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);

        // Pick one base skin at spawn; helmet is optional per subclass.
        this.setSkinVariant(this.f_19796_.m_188503_(Math.max(1, this.getSkinCount())));
        this.equipFactionHelmet();

        // With a chance of 0.2, a roll of 0.15 gives a gun raider and a roll of 0.2 or above gives
        // a melee one.
        boolean gunRaider = this.f_19796_.m_188501_() < this.getGunRaiderChance();
        this.setGunRaider(gunRaider);
        // equipRandomGunWeapon may clear the flag again, so the value set just above is not final.
        if (gunRaider) {
            this.equipRandomGunWeapon();
        } else {
            this.equipRandomMeleeWeapon();
        }

        this.m_21409_(EquipmentSlot.MAINHAND, 0.18F);
        this.m_21409_(EquipmentSlot.HEAD, 0.08F);
        return data;
    }

    /**
     * Each failing step returns without touching the head slot.
     */
    private void equipFactionHelmet() {
        String helmetIdString = this.getFactionHelmetId();
        if (helmetIdString == null || helmetIdString.isBlank()) {
            return;
        }

        ResourceLocation helmetId = ResourceLocation.m_135820_(helmetIdString);
        if (helmetId == null) {
            return;
        }

        Item item = BuiltInRegistries.f_257033_.m_7745_(helmetId);
        if (item != Items.f_41852_) {
            this.m_8061_(EquipmentSlot.HEAD, new ItemStack(item));
        }
    }

    protected void equipRandomMeleeWeapon() {
        String[] melee = this.getFactionMeleeLoadouts();
        // With no loadouts the hand is set to the empty stack, but an id that fails to parse or
        // resolve below leaves the hand as it was.
        if (melee == null || melee.length == 0) {
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            return;
        }

        String chosenId = melee[this.f_19796_.m_188503_(melee.length)];
        ResourceLocation itemId = ResourceLocation.m_135820_(chosenId);
        if (itemId == null) {
            return;
        }

        Item item = BuiltInRegistries.f_257033_.m_7745_(itemId);
        if (item != Items.f_41852_) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
        }
    }

    /**
     * Builds the gun as one generic base item whose tag names the gun. Each failing step clears
     * the flag and equips melee instead, so this method either leaves a gun stack in hand or
     * leaves the mob flagged as melee.
     */
    protected void equipRandomGunWeapon() {
        String[] guns = this.getFactionGunLoadouts();
        if (guns == null || guns.length == 0) {
            this.setGunRaider(false);
            this.equipRandomMeleeWeapon();
            return;
        }

        ResourceLocation baseGunItemId = ResourceLocation.m_135820_("tacz:modern_kinetic_gun");
        if (baseGunItemId == null) {
            this.setGunRaider(false);
            this.equipRandomMeleeWeapon();
            return;
        }

        Item baseGunItem = BuiltInRegistries.f_257033_.m_7745_(baseGunItemId);
        if (baseGunItem == Items.f_41852_) {
            this.setGunRaider(false);
            this.equipRandomMeleeWeapon();
            return;
        }

        // The chosen id is not parsed or checked; an id missing from the tables below gets 6
        // rounds, no sound and 0 damage, so m_6504_ never fires it.
        String chosenGunId = guns[this.f_19796_.m_188503_(guns.length)];
        ItemStack gunStack = new ItemStack(baseGunItem);
        // Of the keys written here, this class reads back only GunId, in m_6504_ and m_7472_.
        CompoundTag tag = gunStack.m_41784_();
        tag.m_128359_("GunId", chosenGunId);
        tag.m_128405_("GunCurrentAmmoCount", this.getStartingAmmoForGun(chosenGunId));
        tag.m_128379_("HasBulletInBarrel", true);
        tag.m_128359_("GunFireMode", "SEMI");
        this.m_8061_(EquipmentSlot.MAINHAND, gunStack);
    }

    /**
     * Starting ammo written into the gun tag; m_6504_ neither reads nor lowers it.
     */
    protected int getStartingAmmoForGun(String gunId) {
        return switch (gunId) {
            case "marsfallout:pipe_pistol" -> 12;
            case "marsfallout:pipe_revolver" -> 6;
            case "marsfallout:pipe_rifle" -> 12;
            case "marsfallout:n99_10mm_pistol" -> 12;
            case "marsfallout:pipe_bolt_action_pistol" -> 6;
            case "marsfallout:pipe_bolt_action_rifle" -> 6;
            default -> 6;
        };
    }

    @Override
    protected void m_8099_() {
        // Both attack goals share priority 1, and each refuses to start or continue unless the
        // flag matches, so at most one of them runs; flipping GUN_RAIDER switches mode without
        // rebuilding the goals.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, this.getMeleeAttackGoalSpeed(), false) {
            @Override
            public boolean m_8036_() {
                return !BaseRaiderFactionEntity.this.isGunRaider() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !BaseRaiderFactionEntity.this.isGunRaider() && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(1, new RangedAttackGoal(
                this,
                this.getRangedAttackGoalSpeed(),
                this.getRangedGoalTickDelay(),
                this.getRangedAttackRadius()
        ) {
            @Override
            public boolean m_8036_() {
                return BaseRaiderFactionEntity.this.isGunRaider() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return BaseRaiderFactionEntity.this.isGunRaider() && super.m_8045_();
            }

            @Override
            public void m_8037_() {
                super.m_8037_();
                // The goal stops navigation while its target is in range, which would drop the
                // retreat path before the raider moves; a retreat still under way is taken up
                // again.
                PathNavigation navigation = BaseRaiderFactionEntity.this.m_21573_();
                Path retreat = BaseRaiderFactionEntity.this.retreatPath;
                if (retreat != null && !retreat.m_77392_() && navigation.m_26571_()) {
                    navigation.m_26536_(retreat, BaseRaiderFactionEntity.this.getRetreatSpeed());
                }
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // Targets are taken in this order: whoever hurt the raider, then players, villagers and
        // golems, then other raider factions, other monsters and finally eyebots.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Picks only raiders of other subclasses, since m_7307_ marks raiders of the same class as
        // allies.
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, BaseRaiderFactionEntity.class, 5, true, false,
                other -> other != null && other.m_6084_() && !this.m_7307_(other)));
        // Excludes every raider subclass, so fights between factions go only through the goal
        // above.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false,
                mob -> mob != null && mob.m_6084_() && !(mob instanceof BaseRaiderFactionEntity)));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, BaseEyebotEntity.class, 10, true, false,
                bot -> bot != null && bot.m_6084_()));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        double retreatDistance = this.getRetreatDistance();
        // Kiting runs only for gun raiders with a positive retreat distance and a live target
        // inside that distance, and only when f_19797_ is a multiple of 10, so a new path is
        // requested at most once every 10 ticks.
        if (retreatDistance <= 0.0D || !this.isGunRaider()) {
            return;
        }

        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            return;
        }

        // Comparing squared values avoids a square root; a retreat distance of 5 is compared
        // against 25.
        double retreatDistanceSqr = retreatDistance * retreatDistance;
        if (this.m_20280_(target) > retreatDistanceSqr) {
            return;
        }

        if (this.f_19797_ % 10 != 0) {
            return;
        }

        Vec3 away = this.m_20182_().m_82546_(target.m_20182_());
        // When the two positions coincide there is no direction to move away in, so this tick is
        // skipped.
        if (away.m_82556_() < 1.0E-6D) {
            return;
        }

        // Example: with the raider at (0, 64, 0) and the target at (3, 64, 4), away is (-3, 0, -4)
        // with length 5, so the goal point is (-3.6, 64, -4.8), six blocks straight away.
        Vec3 retreatPos = this.m_20182_().m_82549_(away.m_82541_().m_82490_(6.0D));
        this.m_21573_().m_26519_(retreatPos.f_82479_, retreatPos.f_82480_, retreatPos.f_82481_, this.getRetreatSpeed());
        // The path is stored so the ranged goal can restart it after its own tick stops
        // navigation.
        this.retreatPath = this.m_21573_().m_26570_();
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Fires an instant hit-or-miss shot with no projectile. It gives up without effect on the
        // client, without line of sight, without a GunId tag, inside the gun's interval or when
        // the gun's damage is 0; distanceFactor is not used.
        if (!this.isGunRaider()) {
            return;
        }
        if (!(this.m_9236_() instanceof ServerLevel server)) {
            return;
        }
        if (!this.m_142582_(target)) {
            return;
        }

        ItemStack held = this.m_6844_(EquipmentSlot.MAINHAND);
        if (held.m_41619_()) {
            return;
        }

        CompoundTag tag = held.m_41783_();
        if (tag == null || !tag.m_128441_("GunId")) {
            return;
        }

        String gunId = tag.m_128461_("GunId");
        int fireInterval = this.getGunAttackIntervalTicks(gunId);
        // Example: with the pipe pistol's 16-tick interval, a shot on tick 100 blocks further
        // shots until tick 116.
        if (this.f_19797_ - this.lastGunShotTick < fireInterval) {
            return;
        }

        float damage = this.getGunDamage(gunId);
        if (damage <= 0.0F) {
            return;
        }
        // The tick is stored only after the damage check, so a zero-damage gun starts no interval
        // and plays no sound.
        this.lastGunShotTick = this.f_19797_;
        this.playGunSound(server, gunId);

        Vec3 start = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.78D, 0.0D);
        double distance = this.m_20270_(target);

        float accuracy = this.getGunAccuracy(gunId);
        // Example: accuracy 0.62 at 10 blocks loses 0.15 and hits 47% of the time; at 30 blocks
        // the loss caps at 0.35, leaving 0.27. With this class's table the 0.15 floor is never
        // reached, since the lowest accuracy is 0.62.
        float distancePenalty = (float) Math.min(0.35D, distance * 0.015D);
        float finalAccuracy = Math.max(0.15F, accuracy - distancePenalty);

        boolean hit = this.f_19796_.m_188501_() < finalAccuracy;
        Vec3 end;
        if (hit) {
            end = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.65D, 0.0D);
            target.m_6469_(server.m_269111_().m_269333_(this), damage);
        } else {
            // Horizontal miss spread grows with distance: 1.8 at 10 blocks, capped at 3.0 from 20
            // blocks on; vertical spread stays at 0.4.
            double missScale = Math.min(3.0D, 0.6D + distance * 0.12D);
            double missX = this.f_19796_.m_188583_() * missScale;
            double missY = this.f_19796_.m_188583_() * 0.4D;
            double missZ = this.f_19796_.m_188583_() * missScale;
            end = target.m_20182_().m_82520_(missX, (target.m_20206_() * 0.65D) + missY, missZ);
        }

        // Keep a lightweight tracer-like visual using vanilla particles.
        Vec3 diff = end.m_82546_(start);
        int steps = 10;
        // Eleven evenly spaced points from muzzle to end point, both ends included, each get one
        // particle.
        for (int i = 0; i <= steps; i++) {
            Vec3 p = start.m_82549_(diff.m_82490_((double) i / steps));
            server.m_8767_(ParticleTypes.f_123762_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    protected void playGunSound(ServerLevel server, String gunId) {
        // FULLAUTO_RIFLE and SHOTGUN come only from a subclass override of getGunSoundCategory;
        // this class's table never returns them.
        SoundEvent sound = switch (this.getGunSoundCategory(gunId)) {
            case PISTOL -> ModSounds.RAIDER_PISTOL_FIRE.get();
            case REVOLVER -> ModSounds.RAIDER_REVOLVER_FIRE.get();
            case SEMIAUTO_RIFLE -> ModSounds.RAIDER_SEMIAUTO_RIFLE_FIRE.get();
            case FULLAUTO_RIFLE -> ModSounds.RAIDER_AUTO_RIFLE_FIRE.get();
            case SHOTGUN -> ModSounds.RAIDER_SHOTGUN_FIRE.get();
            case NONE -> null;
        };

        if (sound == null) {
            return;
        }

        server.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    /**
     * Unknown ids map to NONE, for which playGunSound plays nothing.
     */
    protected GunSoundCategory getGunSoundCategory(String gunId) {
        return switch (gunId) {
            case "marsfallout:pipe_pistol", "marsfallout:n99_10mm_pistol", "marsfallout:pipe_bolt_action_pistol" ->
                    GunSoundCategory.PISTOL;
            case "marsfallout:pipe_revolver" -> GunSoundCategory.REVOLVER;
            case "marsfallout:pipe_rifle", "marsfallout:pipe_bolt_action_rifle" -> GunSoundCategory.SEMIAUTO_RIFLE;
            default -> GunSoundCategory.NONE;
        };
    }

    /**
     * The damage of 0 for unknown ids makes m_6504_ skip the shot entirely.
     */
    protected float getGunDamage(String gunId) {
        return switch (gunId) {
            case "marsfallout:pipe_pistol" -> 4.0F;
            case "marsfallout:pipe_revolver" -> 5.0F;
            case "marsfallout:pipe_rifle" -> 5.0F;
            case "marsfallout:n99_10mm_pistol" -> 6.0F;
            case "marsfallout:pipe_bolt_action_pistol" -> 7.0F;
            case "marsfallout:pipe_bolt_action_rifle" -> 8.0F;
            default -> 0.0F;
        };
    }

    protected float getGunAccuracy(String gunId) {
        return switch (gunId) {
            case "marsfallout:pipe_pistol" -> 0.62F;
            case "marsfallout:pipe_revolver" -> 0.68F;
            case "marsfallout:pipe_rifle" -> 0.72F;
            case "marsfallout:n99_10mm_pistol" -> 0.78F;
            case "marsfallout:pipe_bolt_action_pistol" -> 0.66F;
            case "marsfallout:pipe_bolt_action_rifle" -> 0.82F;
            default -> 0.65F;
        };
    }

    /**
     * Minimum number of ticks between shots, measured from lastGunShotTick in m_6504_.
     */
    protected int getGunAttackIntervalTicks(String gunId) {
        return switch (gunId) {
            case "marsfallout:pipe_pistol" -> 16;
            case "marsfallout:pipe_revolver" -> 24;
            case "marsfallout:pipe_rifle" -> 20;
            case "marsfallout:n99_10mm_pistol" -> 14;
            case "marsfallout:pipe_bolt_action_pistol" -> 32;
            case "marsfallout:pipe_bolt_action_rifle" -> 36;
            default -> 20;
        };
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        // Read before super, which empties the slot of any equipment it drops.
        ItemStack held = this.m_6844_(EquipmentSlot.MAINHAND);
        super.m_7472_(damageSource, looting, recentlyHit);
        if (!(this.m_9236_() instanceof ServerLevel)) {
            return;
        }

        if (held.m_41619_()) {
            return;
        }

        CompoundTag heldTag = held.m_41783_();
        if (heldTag == null || !heldTag.m_128441_("GunId")) {
            return;
        }

        String gunId = heldTag.m_128461_("GunId");
        // The count is 2, plus 0 to 6, plus 0 to looting: 2 to 8 rounds without looting and 2 to
        // 11 with looting 3.
        ItemStack ammoStack = this.createAmmoStackForGun(gunId, 2 + this.f_19796_.m_188503_(7) + this.f_19796_.m_188503_(looting + 1));
        if (ammoStack.m_41619_()) {
            return;
        }

        // Example: looting 0 gives a 65% chance of the drop, and looting 3 gives 80%.
        float ammoDropChance = 0.65F + looting * 0.05F;
        if (this.f_19796_.m_188501_() < ammoDropChance) {
            this.m_19983_(ammoStack);
        }
    }

    /**
     * Maps each gun to its ammo id, with the pipe pistol and pipe rifle sharing one. An unknown
     * gun or a missing base ammo item yields the empty stack, which m_7472_ treats as no drop.
     */
    protected ItemStack createAmmoStackForGun(String gunId, int count) {
        String ammoId = switch (gunId) {
            case "marsfallout:pipe_pistol", "marsfallout:pipe_rifle" -> "marsfallout:38_round";
            case "marsfallout:pipe_revolver" -> "marsfallout:45_round";
            case "marsfallout:n99_10mm_pistol" -> "marsfallout:10mm_round";
            case "marsfallout:pipe_bolt_action_pistol", "marsfallout:pipe_bolt_action_rifle" -> "marsfallout:308_round";
            default -> null;
        };

        if (ammoId == null) {
            return ItemStack.f_41583_;
        }

        // Keep zero hard dependency on TACZ: build ammo by loading the TACZ ammo item dynamically.
        ResourceLocation ammoBaseId = ResourceLocation.m_135820_("tacz:ammo");
        if (ammoBaseId == null) {
            return ItemStack.f_41583_;
        }

        Item ammoBaseItem = BuiltInRegistries.f_257033_.m_7745_(ammoBaseId);
        if (ammoBaseItem == Items.f_41852_) {
            return ItemStack.f_41583_;
        }

        ItemStack ammoStack = new ItemStack(ammoBaseItem, count);
        ammoStack.m_41784_().m_128359_("AmmoId", ammoId);
        return ammoStack;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        super.m_7355_(pos, state);
    }

    /**
     * Sound groups chosen by getGunSoundCategory and turned into sound events by playGunSound.
     */
    protected enum GunSoundCategory {
        NONE,
        PISTOL,
        REVOLVER,
        SEMIAUTO_RIFLE,
        FULLAUTO_RIFLE,
        SHOTGUN
    }
}
