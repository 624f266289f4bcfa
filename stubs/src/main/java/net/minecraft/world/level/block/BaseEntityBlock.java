// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.BaseEntityBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the public class, this stub has no createTickerHelper and no triggerEvent forwarding to
 * the block entity.
 */
public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) { super(properties); }

    /** getRenderShape */
    @Override
    public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }

    /** getMenuProvider */
    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof MenuProvider provider ? provider : null;
    }
}
