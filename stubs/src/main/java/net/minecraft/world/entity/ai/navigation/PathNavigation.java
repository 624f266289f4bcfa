// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.PathNavigation: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** No pathfinding: each tick the mob steps straight toward the wanted spot (level, unless flying). */
public class PathNavigation {
    protected final Mob mob;
    @Nullable private Path path;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /** moveTo(x, y, z, speedModifier) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(new Path(new Vec3(x, y, z)), speed);
    }

    /** moveTo(path, speedModifier) */
    public boolean m_26536_(@Nullable Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null && !path.done;
    }

    /** getPath */
    public @Nullable Path m_26570_() { return path; }
    /** isDone */
    public boolean m_26571_() { return path == null || path.done; }
    /** isInProgress */
    public boolean m_26572_() { return !m_26571_(); }
    /** stop */
    public void m_26573_() { path = null; }
    /** setCanOpenDoors (no doors here) */
    public void m_26440_(boolean b) {}
    /** setCanPassDoors */
    public void m_26443_(boolean b) {}
    /** setCanFloat */
    public void m_7008_(boolean b) {}

    protected boolean flies() { return false; }

    /** Host, once per mob tick: set the mob's motion for a step of speed x MOVEMENT_SPEED toward the spot. */
    public void tick() {
        if (m_26571_()) return;
        Vec3 wanted = path.target, to = wanted.m_82546_(mob.m_20182_());
        if (!flies()) to = new Vec3(to.f_82479_, mob.m_20184_().f_82480_, to.f_82481_);
        double step = speed * mob.m_21133_(Attributes.f_22279_), dist = flies() ? to.m_82553_() : Math.sqrt(to.m_165925_());
        mob.faceTowards(wanted);
        if (dist <= step) {
            mob.m_20256_(to);
            path.done = true;
        } else if (flies()) mob.m_20256_(to.m_82490_(step / dist));
        else mob.m_20334_(to.f_82479_ * step / dist, to.f_82480_, to.f_82481_ * step / dist);
    }
}
