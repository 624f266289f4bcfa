// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.RandomLookAroundGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** Now and then turns to a random direction for 1-2 seconds. */
public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    private int lookTime;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** canUse */
    @Override public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02F; }
    /** canContinueToUse */
    @Override public boolean m_8045_() { return lookTime > 0; }

    /** start */
    @Override public void m_8056_() {
        lookTime = 20 + mob.m_217043_().m_188503_(20);
        mob.m_146922_(mob.m_217043_().m_188501_() * 360);
    }

    /** tick */
    @Override public void m_8037_() { lookTime--; }
}
