package com.zenmedex.block.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A wall of stacked tires, half a block deep. When facing north the stack sits at the back of
 * the block, at z 8..16; placing, facing and turning are the shack wall's.
 */
public class TireWallBlock extends ShackWallBlock {
    public TireWallBlock(BlockBehaviour.Properties properties) {
        super(properties, 8.0D);
    }
}
