// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.pathfinder.Path: plain, written from the mod's calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

/** No nodes: a path is its end spot, done once the mob has reached it. */
public class Path {
    public final Vec3 target;
    public boolean done;

    public Path(Vec3 target) { this.target = target; }

    /** isDone */
    public boolean m_77392_() { return done; }
}
