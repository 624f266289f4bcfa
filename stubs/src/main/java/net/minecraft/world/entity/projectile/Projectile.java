// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.Projectile: plain, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }
    /** getOwner */
    @Nullable public Entity m_19749_() { return owner; }

    /** shoot: along (x, y, z) at velocity, spread by inaccuracy */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 d = new Vec3(x, y, z).m_82541_();
        // Spread is a Gaussian times 0.0075 per axis here; Minecraft 1.20.1 uses a triangular
        // spread up to 0.0172275 times inaccuracy.
        d = d.m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy)
                .m_82490_(velocity);
        m_20256_(d);
        m_146922_((float) Math.toDegrees(Math.atan2(d.f_82479_, d.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.m_165925_()))));
    }

    /** shootFromRotation(shooter, xRot, yRot, roll, velocity, inaccuracy) */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(xRot), w = Math.toRadians(yRot);
        // The shooter is ignored here; Minecraft then adds the shooter's motion, its vertical part
        // only when off the ground.
        m_6686_(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(w) * Math.cos(p), velocity, inaccuracy);
    }

    /** canHitEntity */
    protected boolean m_5603_(Entity e) { return e.m_6084_() && e != this; }

    /** onHit: to onHitEntity or onHitBlock */
    protected void m_6532_(HitResult hit) {
        if (hit instanceof EntityHitResult e) m_5790_(e);
        else if (hit instanceof BlockHitResult b) m_8060_(b);
    }
    /** onHitEntity */
    protected void m_5790_(EntityHitResult hit) {}
    /** onHitBlock */
    protected void m_8060_(BlockHitResult hit) {}

    /** addAdditionalSaveData */
    @Override protected void m_7380_(CompoundTag tag) {}
    /** readAdditionalSaveData */
    @Override protected void m_7378_(CompoundTag tag) {}
}
