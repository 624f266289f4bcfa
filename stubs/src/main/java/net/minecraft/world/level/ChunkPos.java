// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ChunkPos: plain, written from the mod's calls.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    /** toLong */
    public long m_45588_() { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    /** getMiddleBlockX */
    public int m_151390_() { return (x << 4) + 8; }
    /** getMiddleBlockZ */
    public int m_151393_() { return (z << 4) + 8; }
}
