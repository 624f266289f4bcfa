package com.zenmedex.block;

import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Falls as sand does. RadiationSources counts it by block identity, like ContaminatedSoilBlock;
 * both the contaminated sand and red sand ids use this class.
 */
public class ContaminatedSandBlock extends FallingBlock {
    public ContaminatedSandBlock(BlockBehaviour.Properties props) { super(props); }
}
