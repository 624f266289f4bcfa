/*
 * Draws the EyebotEntity with GeckoLib's entity renderer using an EyebotModel, and sets the
 * inherited field f_114477_ to 0.30F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.EyebotModel;
import com.zenmedex.entity.EyebotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EyebotRenderer extends GeoEntityRenderer<EyebotEntity> {
    public EyebotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new EyebotModel());
        this.f_114477_ = 0.30F;
    }
}
