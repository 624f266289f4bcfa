// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.control.MoveControl: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Held by the mob; PathNavigation sets the motion itself. */
public class MoveControl {
    public MoveControl(Mob mob) {}
}
