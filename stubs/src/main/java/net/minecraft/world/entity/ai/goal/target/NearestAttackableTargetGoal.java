// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.jetbrains.annotations.Nullable;

/**
 * One check in randomInterval ticks: targets the nearest entity of the class within FOLLOW_RANGE
 * that can be attacked, passes the selector and (mustSee) is in line of sight.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    private final int randomInterval;
    @Nullable private final Predicate<LivingEntity> selector;
    @Nullable protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = type;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    /** canUse */
    @Override public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double r = followRange();
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(r, 4, r),
                e -> canAttack(mob, e) && mob.m_20280_(e) <= r * r && (selector == null || selector.test(e))
                        && (!mustSee || mob.m_142582_(e)))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    /** start */
    @Override public void m_8056_() { mob.m_6710_(target); }
}
