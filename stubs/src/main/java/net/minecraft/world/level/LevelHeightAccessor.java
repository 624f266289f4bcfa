// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelHeightAccessor: plain, written from the mod's calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /** getMinBuildHeight */
    default int m_141937_() { return -64; }
    /** getMaxBuildHeight */
    default int m_151558_() { return 320; }
}
