// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets the living entity that last hurt the mob (once per hurt). */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /** canUse */
    @Override public boolean m_8036_() {
        LivingEntity a = mob.lastHurtByMob;
        return a != null && mob.lastHurtByMobTime != timestamp && canAttack(mob, a)
                && Arrays.stream(toIgnoreDamage).noneMatch(c -> c.isInstance(a));
    }

    /** start */
    @Override public void m_8056_() {
        mob.m_6710_(mob.lastHurtByMob);
        timestamp = mob.lastHurtByMobTime;
    }
}
