// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.projectile.ThrowableProjectile: plain, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    private boolean leftOwner;

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** At the owner's eyes (0.1 below). */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity owner, Level level) {
        this(type, owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_(), level);
        m_5602_(owner);
    }

    /** getGravity */
    protected float m_7139_() { return 0.03F; }

    /**
     * tick: the block or nearest entity hit along the motion (the owner only once clear of it) goes
     * to onHit; then the position moves by the (maybe changed) motion, which keeps 0.99 (0.8 in
     * water) and loses the gravity unless noGravity.
     */
    @Override public void m_8119_() {
        baseTick();
        Level level = m_9236_();
        Entity owner = m_19749_();
        if (!leftOwner) leftOwner = owner == null || !owner.m_20191_().m_82400_(1).m_82381_(m_20191_());
        Vec3 start = m_20182_(), end = start.m_82549_(m_20184_());
        HitResult hit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) end = hit.m_82450_();
        Vec3 from = start, to = end;
        EntityHitResult eh = level.m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1),
                        e -> m_5603_(e) && (leftOwner || e != owner) && e.m_20191_().m_82400_(0.3).m_82371_(from, to).isPresent())
                .stream().map(e -> new EntityHitResult(e, e.m_20191_().m_82400_(0.3).m_82371_(from, to).get()))
                .min(Comparator.comparingDouble(r -> r.m_82450_().m_82557_(from))).orElse(null);
        if (eh != null) hit = eh;
        if (hit.m_6662_() != HitResult.Type.MISS && !m_213877_()) m_6532_(hit);
        Vec3 d = m_20184_();
        move(d);
        d = d.m_82490_(m_20069_() ? 0.8 : 0.99);
        if (!m_20068_()) d = d.m_82520_(0, -m_7139_(), 0);
        m_20256_(d);
    }
}
