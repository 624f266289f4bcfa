// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelReader: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    /** getHeight: top non-air y + 1 in the column, else the min build height */
    int m_6924_(Heightmap.Types type, int x, int z);
    /** getRawBrightness */
    int m_45524_(BlockPos pos, int skyDarken);
    /** canSeeSky */
    boolean m_45527_(BlockPos pos);
    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);
    /** registryAccess */
    RegistryAccess m_9598_();

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
