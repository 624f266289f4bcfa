// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.ThrownItemRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Draws nothing in this stub; Minecraft renders the entity's item.
 */
public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }

    /** getTextureLocation */
    @Override
    public ResourceLocation m_5478_(T entity) { return BLOCK_ATLAS; }
}
