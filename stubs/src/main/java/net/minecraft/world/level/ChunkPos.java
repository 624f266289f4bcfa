// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.ChunkPos: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
    public ChunkPos(BlockPos p) { this(p.m_123341_() >> 4, p.m_123343_() >> 4); }

    /** toLong */
    public long m_45588_() { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    /** getMiddleBlockX */
    public int m_151390_() { return (x << 4) + 8; }
    /** getMiddleBlockZ */
    public int m_151393_() { return (z << 4) + 8; }
}
