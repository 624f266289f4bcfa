// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.RandomStrollGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** About once per interval, walks to m_7037_'s position. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final int interval;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** canUse */
    @Override public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(interval) != 0) return false;
        wanted = m_7037_();
        return wanted != null;
    }

    /** canContinueToUse */
    @Override public boolean m_8045_() { return mob.m_21573_().m_26572_(); }
    /** start */
    @Override public void m_8056_() { mob.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed); }
    /** stop */
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

    /** getPosition: a random spot within 10 blocks at the mob's height */
    @Nullable protected Vec3 m_7037_() {
        RandomSource r = mob.m_217043_();
        return mob.m_20182_().m_82520_(r.m_188503_(21) - 10, 0, r.m_188503_(21) - 10);
    }
}
