// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.BlockGetter: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);
    /** getFluidState */
    FluidState m_6425_(BlockPos pos);
}
