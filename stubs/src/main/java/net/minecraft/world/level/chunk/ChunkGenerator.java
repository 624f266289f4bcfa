// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.chunk.ChunkGenerator: plain, written from the mod's calls.
package net.minecraft.world.level.chunk;

import java.util.function.IntBinaryOperator;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/** Terrain as a height function of x and z that a test gives (e.g. a level's heightmap). */
public class ChunkGenerator {
    private final IntBinaryOperator height;

    public ChunkGenerator(IntBinaryOperator height) { this.height = height; }

    /** getBaseHeight */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return height.applyAsInt(x, z); }
}
