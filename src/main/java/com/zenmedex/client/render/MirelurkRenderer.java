/*
 * Draws the MirelurkEntity with GeckoLib's entity renderer using a MirelurkModel and sets
 * f_114477_ to 0.75F. Each frame it scales the pose uniformly before GeckoLib draws the model.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.MirelurkModel;
import com.zenmedex.entity.MirelurkEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MirelurkRenderer extends GeoEntityRenderer<MirelurkEntity> {
    public MirelurkRenderer(EntityRendererProvider.Context context) {
        super(context, new MirelurkModel());
        this.f_114477_ = 0.75F;
    }

    @Override
    public void m_7392_(MirelurkEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Scaling by 1.2 on all three axes makes the model 20 percent larger than its geometry.
        // The calls on either side keep this scale from affecting later rendering.
        float scale = 1.2F;
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
