// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** getBlockLightLevel: the stand-in has no light engine, so block light is 0 */
    protected int m_6086_(T entity, BlockPos pos) { return 0; }

    /** render: nothing is drawn */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {}
}
