// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.HorizontalDirectionalBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

// Subclasses add FACING to their own state definition.
public abstract class HorizontalDirectionalBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;

    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
}
