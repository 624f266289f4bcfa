/*
 * A horizontally facing block that defaults to north and, when placed, faces opposite the placer's
 * horizontal direction, so it points back at them.
 */
package com.zenmedex.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class WasteBarrelBlock extends HorizontalDirectionalBlock {

    public WasteBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only the facing is registered, so this block has exactly four states.
        builder.m_61104_(f_54117_);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // For example, a player looking east places a barrel facing west.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }
}
