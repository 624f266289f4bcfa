// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.jetbrains.annotations.Nullable;

/** Now and then faces the nearest entity of a class within a distance for 2-4 seconds. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float distance;
    @Nullable private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        this.mob = mob;
        this.type = type;
        this.distance = distance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    /** canUse */
    @Override public boolean m_8036_() {
        // Once past this roll, the game's goal looks at the mob's current target when it has one;
        // this stub always searches for the nearest entity of the class.
        if (mob.m_217043_().m_188501_() >= 0.02F) return false;
        lookAt = mob.m_9236_().m_6443_(type, mob.m_20191_().m_82400_(distance), e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= distance * distance)
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }

    /** canContinueToUse */
    @Override public boolean m_8045_() { return lookAt.m_6084_() && mob.m_20280_(lookAt) <= distance * distance && lookTime > 0; }
    /** start */
    @Override public void m_8056_() { lookTime = 40 + mob.m_217043_().m_188503_(40); }
    /** stop */
    @Override public void m_8041_() { lookAt = null; }

    /** tick */
    @Override public void m_8037_() {
        mob.faceTowards(lookAt);
        lookTime--;
    }
}
