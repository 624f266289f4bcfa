// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Steps straight toward the spot in all three axes. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override protected boolean flies() { return true; }
}
