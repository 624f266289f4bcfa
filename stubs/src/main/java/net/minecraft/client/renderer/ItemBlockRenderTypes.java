// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.ItemBlockRenderTypes: plain, written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final RenderType SOLID = new RenderType("solid");

    /** getRenderType(state, cull): the mod sets no render layers, so every block is solid */
    public static RenderType m_109284_(BlockState state, boolean cull) { return SOLID; }
}
