// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ClipContext: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from..to that stops at block shapes (collision or outline) and, as asked, at fluids. */
public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    public enum Block { COLLIDER, OUTLINE }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
