package com.zenmedex.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain block. RadiationSources counts it by block identity as a radiation source, so it needs no
 * behaviour of its own.
 */
public class ContaminatedSoilBlock extends Block {
    public ContaminatedSoilBlock(BlockBehaviour.Properties props) { super(props); }
}
