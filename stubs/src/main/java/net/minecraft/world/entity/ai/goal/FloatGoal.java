// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.FloatGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** In water the mob rises. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    /** canUse */
    @Override public boolean m_8036_() { return mob.m_20069_(); }

    /** tick */
    @Override public void m_8037_() {
        Vec3 d = mob.m_20184_();
        mob.m_20334_(d.f_82479_, 0.04, d.f_82481_);
    }
}
