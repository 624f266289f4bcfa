// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.IronBarsBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

// Panes and bars: connect to each other and to full faces.
public class IronBarsBlock extends CrossCollisionBlock {
    public IronBarsBlock(Properties properties) { super(1, properties); }

    @Override
    protected boolean connectsTo(BlockState neighbour, boolean sturdy) {
        return sturdy || neighbour.m_60734_() instanceof IronBarsBlock;
    }
}
