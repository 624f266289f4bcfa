// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelReader: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    /** getRawBrightness */
    int m_45524_(BlockPos pos, int skyDarken);
    /** registryAccess */
    RegistryAccess m_9598_();

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
