// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.DoubleHighBlockItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/** Places a two-block-high block: the lower half, then the upper half above it. */
public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties p) { super(block, p); }

    @Override protected boolean placeBlock(BlockPlaceContext ctx, BlockState state) {
        if (!super.placeBlock(ctx, state)) return false;
        if (state.m_61138_(BlockStateProperties.f_61401_))
            ctx.m_43725_().m_7731_(ctx.m_8083_().m_7494_(), state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
        return true;
    }
}
