// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.FallingBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

// Checks two ticks after it is placed or a neighbour changes, then drops at once onto the first
// block below that is neither air nor replaceable.
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }

    /** onPlace */
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        level.m_186460_(pos, this, 2);
    }

    /** updateShape */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        level.m_186460_(pos, this, 2);
        return super.m_7417_(state, dir, neighbour, level, pos, neighbourPos);
    }

    /** tick */
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos to = pos;
        while (to.m_123342_() > level.m_141937_() && isFree(level.m_8055_(to.m_7495_()))) to = to.m_7495_();
        if (to == pos) return;
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(to, state, 3);
    }

    private static boolean isFree(BlockState state) {
        return state.m_60795_() || state.m_60734_().properties.replaceable;
    }
}
