// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.BaseFireBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

// Fire: stays where the block below has a full top face.
public class BaseFireBlock extends Block {
    public BaseFireBlock(Properties properties) { super(properties); }

    /** getState: the fire state for pos */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) { return Blocks.f_50083_.m_49966_(); }

    /** canSurvive */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }
}
