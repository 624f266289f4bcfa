// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.AABB: plain, written from the mod's calls.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public class AABB {
    /** minX, minY, minZ, maxX, maxY, maxZ */
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }

    /** inflate */
    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    /** inflate */
    public AABB m_82400_(double d) { return m_82377_(d, d, d); }

    /** expandTowards */
    public AABB m_82369_(Vec3 v) {
        return new AABB(f_82288_ + Math.min(0, v.f_82479_), f_82289_ + Math.min(0, v.f_82480_), f_82290_ + Math.min(0, v.f_82481_),
                f_82291_ + Math.max(0, v.f_82479_), f_82292_ + Math.max(0, v.f_82480_), f_82293_ + Math.max(0, v.f_82481_));
    }

    public AABB move(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }

    /** intersects */
    public boolean m_82381_(AABB b) {
        return f_82288_ < b.f_82291_ && f_82291_ > b.f_82288_ && f_82289_ < b.f_82292_ && f_82292_ > b.f_82289_ && f_82290_ < b.f_82293_ && f_82293_ > b.f_82290_;
    }

    public boolean contains(double x, double y, double z) {
        return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_;
    }

    /** clip: the point where the segment from..to enters this box (from itself when it starts inside) */
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] h = hit(from, to);
        // A start inside the box gives that start back here; Minecraft's clip reports only a face
        // entered from outside and gives empty in that case.
        return h == null ? Optional.empty() : Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(h[0])));
    }

    /** Where the segment a..b enters this box: {t in 0..1, axis 0/1/2 of the entered face, or -1 when a is inside}; null on a miss. */
    public double[] hit(Vec3 a, Vec3 b) {
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - p[0], b.f_82480_ - p[1], b.f_82481_ - p[2]};
        double[] lo = {f_82288_, f_82289_, f_82290_}, hi = {f_82291_, f_82292_, f_82293_};
        double t0 = 0, t1 = 1;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (p[i] < lo[i] || p[i] > hi[i]) return null;
                continue;
            }
            double u = (lo[i] - p[i]) / d[i], v = (hi[i] - p[i]) / d[i];
            if (u > v) { double w = u; u = v; v = w; }
            if (u > t0) { t0 = u; axis = i; }
            t1 = Math.min(t1, v);
            if (t0 > t1) return null;
        }
        return new double[] {t0, axis};
    }

    @Override public String toString() { return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + " -> " + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]"; }
}
