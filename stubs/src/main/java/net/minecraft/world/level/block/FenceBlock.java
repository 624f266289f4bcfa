// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.FenceBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

// Fences: connect to each other and to full faces.
public class FenceBlock extends CrossCollisionBlock {
    public FenceBlock(Properties properties) { super(2, properties); }

    @Override
    protected boolean connectsTo(BlockState neighbour, boolean sturdy) {
        return sturdy || neighbour.m_60734_() instanceof FenceBlock;
    }
}
