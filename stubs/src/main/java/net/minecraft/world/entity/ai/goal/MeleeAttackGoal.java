// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.MeleeAttackGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/** Walks straight at the target; within reach swings the main hand and hits, once per 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored here; in the game, when it is false the goal ends as
     * soon as its path is done, even if the target is still valid.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** canUse */
    @Override public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        return t != null && TargetGoal.canAttack(mob, t);
    }

    /** start */
    @Override public void m_8056_() {
        mob.m_21561_(true);
        ticksUntilNextAttack = 0;
    }

    /** stop */
    @Override public void m_8041_() {
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    /** tick */
    @Override public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        mob.faceTowards(t);
        double d = mob.m_20280_(t), w = mob.m_20205_() * 2, reach = w * w + t.m_20205_();
        if (d > reach) mob.m_21573_().m_26519_(t.m_20185_(), t.m_20186_(), t.m_20189_(), speed);
        else mob.m_21573_().m_26573_();
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (d <= reach && ticksUntilNextAttack == 0) {
            ticksUntilNextAttack = 20;
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(t);
        }
    }
}
