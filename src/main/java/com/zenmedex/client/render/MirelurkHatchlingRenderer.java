/*
 * Draws the MirelurkHatchlingEntity with GeckoLib's entity renderer using a
 * MirelurkHatchlingModel, and sets the inherited field f_114477_ to 0.25F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.MirelurkHatchlingModel;
import com.zenmedex.entity.MirelurkHatchlingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MirelurkHatchlingRenderer extends GeoEntityRenderer<MirelurkHatchlingEntity> {
    public MirelurkHatchlingRenderer(EntityRendererProvider.Context context) {
        super(context, new MirelurkHatchlingModel());
        this.f_114477_ = 0.25F;
    }
}
