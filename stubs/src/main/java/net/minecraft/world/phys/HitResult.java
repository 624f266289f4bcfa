// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.HitResult: plain, written from the mod's calls.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    /** getLocation */
    public Vec3 m_82450_() { return location; }
    /** getType */
    public abstract Type m_6662_();

    public enum Type { MISS, BLOCK, ENTITY }
}
