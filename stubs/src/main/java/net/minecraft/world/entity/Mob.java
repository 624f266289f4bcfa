// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Mob: plain, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** moveControl */
    protected MoveControl f_21342_;
    /** navigation */
    protected PathNavigation f_21344_;
    /** xpReward */
    protected int f_21364_;
    private final float[] dropChances = {0.085F, 0.085F, 0.085F, 0.085F, 0.085F, 0.085F};
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21344_ = m_6037_(level);
        if (!level.f_46443_) m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16); }

    /** checkMobSpawnRules: a spawner, or a non-air block below */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below passes here, unlike Minecraft, which asks that block's
        // isValidSpawn for the type.
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    /** checkSpawnRules */
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) { return true; }

    /** registerGoals */
    protected void m_8099_() {}
    /** createNavigation */
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    /** getNavigation */
    public PathNavigation m_21573_() { return f_21344_; }

    /** getTarget */
    @Nullable public LivingEntity m_5448_() { return target; }
    /** setTarget */
    public void m_6710_(@Nullable LivingEntity t) { target = t; }
    /** setAggressive */
    public void m_21561_(boolean b) {}

    /** finalizeSpawn: returns the group data */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns the data untouched, unlike Minecraft, which also adds a random follow-range
        // bonus and sets left-handedness.
        return data;
    }

    /** setDropChance */
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }

    /** dropCustomDeathLoot: each equipment stack drops by its chance (when recently hit) and leaves its slot */
    @Override protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = dropChances[slot.ordinal()];
            // Looting, Curse of Vanishing and the random wear Minecraft gives dropped gear are all
            // ignored here.
            if (stack.m_41619_() || !(recentlyHit || chance > 1) || f_19796_.m_188501_() >= chance) continue;
            m_19983_(stack);
            m_8061_(slot, ItemStack.f_41583_);
        }
    }

    /** doHurtTarget: ATTACK_DAMAGE as a mob attack */
    public boolean m_7327_(Entity target) {
        // Only ATTACK_DAMAGE counts here; Minecraft also adds enchantment damage, knockback and
        // fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** getAmbientSound */
    @Nullable protected SoundEvent m_7515_() { return null; }

    /** Host: turn the body toward a point. */
    public void faceTowards(Vec3 p) {
        double dx = p.f_82479_ - m_20185_(), dz = p.f_82481_ - m_20189_();
        if (dx * dx + dz * dz > 1e-7) m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
    }

    public void faceTowards(Entity e) { faceTowards(e.m_20182_()); }

    /** Targets, goals, the navigation step, now and then the ambient sound. */
    @Override protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        if (f_19796_.m_188503_(120) == 0) sound(m_7515_());
    }

    /** addAdditionalSaveData */
    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves one Equipment tag keyed by slot name, not Minecraft's ArmorItems and HandItems
        // lists with their drop chances.
        CompoundTag eq = new CompoundTag();
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (!m_6844_(slot).m_41619_()) eq.m_128365_(slot.name(), m_6844_(slot).m_41739_(new CompoundTag()));
        tag.m_128365_("Equipment", eq);
    }

    /** readAdditionalSaveData */
    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag eq = tag.m_128469_("Equipment");
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (eq.m_128441_(slot.name())) m_8061_(slot, ItemStack.m_41712_(eq.m_128469_(slot.name())));
    }
}
