// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.WorldGenerationContext: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** The vertical range height providers resolve their anchors in. */
public class WorldGenerationContext {
    public final int minY, maxY;

    public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level) {
        minY = level.m_141937_();
        maxY = level.m_151558_();
    }
}
