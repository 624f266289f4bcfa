// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

    /** Host: the goals in the order added. */
    public List<Goal> goals() { return goals.stream().map(w -> w.goal).toList(); }

    /**
     * Host, once per mob tick: running goals that can no longer continue stop; a goal that can be
     * used starts when each of its flags is free or held by an interruptable goal of a larger
     * priority number (which stops); then running goals tick.
     */
    public void tick() {
        for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) stop(w);
        for (Wrapped w : goals) {
            if (w.running || !w.goal.m_7684_().stream().allMatch(f -> {
                Wrapped h = locks.get(f);
                return h == null || h.priority > w.priority && h.goal.m_6767_();
            }) || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                Wrapped h = locks.put(f, w);
                if (h != null && h.running) stop(h);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        locks.values().removeIf(h -> h == w);
    }
}
