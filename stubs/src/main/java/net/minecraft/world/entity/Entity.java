// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Entity: plain, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import org.jetbrains.annotations.Nullable;

public abstract class Entity extends CapabilityProvider<Entity> {
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity, sprinting, shiftKeyDown, invulnerable;
    private double walked, nextStep = 1;
    private int fireTicks;
    @Nullable private RemovalReason removed;
    private CompoundTag persistentData;
    /** tickCount */
    public int f_19797_;
    /** hasImpulse */
    public boolean f_19812_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        m_8097_();
        gatherCapabilities();
    }

    /** defineSynchedData */
    protected void m_8097_() {}
    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** level */
    public Level m_9236_() { return level; }
    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }
    /** damageSources */
    public DamageSources m_269291_() { return level.m_269111_(); }

    /** getX */
    public double m_20185_() { return x; }
    /** getY */
    public double m_20186_() { return y; }
    /** getZ */
    public double m_20189_() { return z; }
    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    /** getEyeHeight */
    public float m_20192_() { return type.height * 0.85F; }
    /** getEyeY */
    public double m_20188_() { return y + m_20192_(); }
    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /** getBbWidth */
    public float m_20205_() { return type.width; }
    /** getBbHeight */
    public float m_20206_() { return type.height; }
    /** getBoundingBox */
    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    /** getYRot */
    public float m_146908_() { return yRot; }
    /** setYRot */
    public void m_146922_(float r) { yRot = r; }
    /** getXRot */
    public float m_146909_() { return xRot; }
    /** setXRot */
    public void m_146926_(float r) { xRot = r; }
    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    /** setDeltaMovement */
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    /** getViewVector (from the rotations) */
    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored, while Minecraft interpolates from the previous tick's rotation
        // when it is not 1.
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /** distanceTo */
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    /** distanceToSqr(entity) */
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    /** distanceToSqr(x, y, z) */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** setNoGravity */
    public void m_20242_(boolean b) { noGravity = b; }
    /** isNoGravity */
    public boolean m_20068_() { return noGravity; }
    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean b) { sprinting = b; }
    /** isSwimming */
    public boolean m_6069_() { return false; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    /** isInvulnerable */
    public boolean m_20147_() { return invulnerable; }
    /** setInvulnerable */
    public void m_20331_(boolean b) { invulnerable = b; }
    /** isInWater: the fluid at the block position is water */
    public boolean m_20069_() { return level.m_6425_(m_20183_()).m_205070_(net.minecraft.tags.FluidTags.f_13131_); }
    /** setSecondsOnFire */
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    /** isAlive */
    public boolean m_6084_() { return removed == null; }
    /** isRemoved */
    public boolean m_213877_() { return removed != null; }
    /** handleEntityEvent */
    public void m_7822_(byte id) {}

    /** discard */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (removed == null) removed = reason;
        invalidateCaps();
    }

    /** hurt (only living entities take damage) */
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }

    /** isAlliedTo */
    public boolean m_7307_(Entity other) { return false; }

    /** getSoundSource */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /** playSound */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // No silent flag is kept, so the sound always plays, while Minecraft skips it for a silent
        // entity.
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {}

    /** pick: ray from the eyes along the view, over blocks (and fluids if asked) */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = m_146892_();
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(m_20252_(partialTicks).m_82490_(distance)),
                ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    /** spawnAtLocation */
    @Nullable public ItemEntity m_19983_(ItemStack stack) { return m_19984_(stack, 0); }
    /** spawnAtLocation(stack, yOffset) */
    @Nullable public ItemEntity m_19984_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        // No pickup delay is set and Forge's drop capture is skipped, while Minecraft sets the
        // default 10-tick delay.
        ItemEntity e = new ItemEntity(level, x, y + yOffset, z, stack);
        level.m_7967_(e);
        return e;
    }

    /** tick: move by the motion */
    public void m_8119_() {
        baseTick();
        // Here the base entity moves by its motion every tick, while Minecraft's Entity.tick only
        // runs baseTick and subclasses move themselves.
        move(deltaMovement);
    }

    protected void baseTick() {
        f_19797_++;
        if (fireTicks > 0) fireTicks--;
    }

    /** Moves by d, then calls entityInside on the blocks the box overlaps and stepOn for the block below. */
    protected void move(Vec3 d) {
        // The position changes with no collision, unlike Minecraft's move, which clips motion
        // against block shapes.
        m_6034_(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_);
        AABB b = m_20191_();
        for (int i = (int) Math.floor(b.f_82288_); i <= (int) Math.floor(b.f_82291_ - 1e-7); i++)
            for (int j = (int) Math.floor(b.f_82289_); j <= (int) Math.floor(b.f_82292_ - 1e-7); j++)
                for (int k = (int) Math.floor(b.f_82290_); k <= (int) Math.floor(b.f_82293_ - 1e-7); k++) {
                    BlockPos p = new BlockPos(i, j, k);
                    BlockState s = level.m_8055_(p);
                    if (!s.m_60795_()) s.m_60734_().m_7892_(s, level, p, this);
                    if (m_213877_()) return;
                }
        BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
        BlockState s = level.m_8055_(below);
        if (s.m_60795_()) return;
        // stepOn runs whenever the block below is not air, with none of Minecraft's on-ground
        // check.
        s.m_60734_().m_141947_(level, below, s, this);
        // Horizontal distance counts in full, where Minecraft scales it by 0.6, so step sounds
        // come more often here.
        walked += Math.sqrt(d.m_165925_());
        if (walked > nextStep) {
            nextStep = walked + 1;
            m_7355_(below, s);
        }
    }

    /** Forge getPersistentData (saved under "ForgeData") */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Keys differ from Minecraft, which saves Pos, Rotation and Motion lists and an int-array
        // UUID, and motion is not saved here.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128379_("NoGravity", noGravity);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);
    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /**
     * Only two of Minecraft's removal reasons exist here, with no unloaded or changed-dimension
     * reason.
     */
    public enum RemovalReason { KILLED, DISCARDED }
}
