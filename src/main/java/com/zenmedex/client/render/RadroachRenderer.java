/*
 * Draws the RadroachEntity with GeckoLib's entity renderer using a RadroachModel, and sets the
 * inherited field f_114477_ to 0.4F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.RadroachModel;
import com.zenmedex.entity.RadroachEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RadroachRenderer extends GeoEntityRenderer<RadroachEntity> {
    public RadroachRenderer(EntityRendererProvider.Context context) {
        super(context, new RadroachModel());
        this.f_114477_ = 0.4F;
    }
}
