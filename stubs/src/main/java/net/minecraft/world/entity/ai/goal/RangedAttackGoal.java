// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.RangedAttackGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/**
 * Closes in until the target is visible and within the radius, then calls m_6504_ performRangedAttack
 * (power = distance / radius, 0.1..1) every interval ticks while it stays so.
 */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob ranged;
    private final double speed;
    private final int minInterval, maxInterval;
    private final float radius;
    private LivingEntity target;
    private int attackTime = -1;

    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) { this(mob, speed, interval, interval, radius); }

    public RangedAttackGoal(RangedAttackMob mob, double speed, int minInterval, int maxInterval, float radius) {
        this.mob = (Mob) mob;
        this.ranged = mob;
        this.speed = speed;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.radius = radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** canUse */
    @Override public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }

    /** stop */
    @Override public void m_8041_() {
        target = null;
        attackTime = -1;
        mob.m_21573_().m_26573_();
    }

    /** tick */
    @Override public void m_8037_() {
        double d = mob.m_20280_(target);
        boolean inRange = d <= radius * radius && mob.m_142582_(target);
        if (inRange) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        mob.faceTowards(target);
        // In the game a shot needs only line of sight, not the radius, and fires when the count
        // reaches exactly zero; a negative count is reset from the distance instead, and the next
        // delay uses the unclamped ratio.
        if (--attackTime <= 0 && inRange) {
            float power = Math.max(0.1F, Math.min(1, (float) Math.sqrt(d) / radius));
            ranged.m_6504_(target, power);
            attackTime = (int) Math.floor(power * (maxInterval - minInterval) + minInterval);
        }
    }
}
