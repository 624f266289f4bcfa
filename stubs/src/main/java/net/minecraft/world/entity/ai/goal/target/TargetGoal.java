// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.target.TargetGoal: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Keeps the mob's target while it can be attacked and is within FOLLOW_RANGE; clears it on stop. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** Host: alive, not the mob, not allied, not a creative or spectator player. */
    public static boolean canAttack(Mob mob, LivingEntity t) {
        return t != mob && t.m_6084_() && !mob.m_7307_(t) && !(t instanceof Player p && (p.m_7500_() || p.m_5833_()));
    }

    protected double followRange() {
        return mob.m_21051_(Attributes.f_22277_) == null ? 16 : mob.m_21133_(Attributes.f_22277_);
    }

    /** canContinueToUse */
    @Override public boolean m_8045_() {
        LivingEntity t = mob.m_5448_();
        return t != null && canAttack(mob, t) && mob.m_20280_(t) <= followRange() * followRange();
    }

    /** stop */
    @Override public void m_8041_() { mob.m_6710_(null); }
}
