package com.zenmedex.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Graffiti decal painted on the wall behind it. Like SlocumsJoeSignBlock, the outline is a 0.25 px
 * plate on one block edge and there is no collision; NORTH sits at z 15.75–16. Placing, facing
 * and turning are the shack wall's.
 */
public class RaiderGraffitiBlock extends ShackWallBlock {

    public RaiderGraffitiBlock(BlockBehaviour.Properties properties) {
        super(properties, 0.25D);
    }

    /**
     * Empty, matching the m_60910_ in its properties, while the outline is the thin plate.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83040_();
    }
}
