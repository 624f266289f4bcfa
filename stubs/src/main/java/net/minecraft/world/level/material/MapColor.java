// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.MapColor: plain, written from the mod's calls.
package net.minecraft.world.level.material;

public final class MapColor {
    /** map colours */
    public static final MapColor f_283906_ = new MapColor(), f_283762_ = new MapColor();
}
