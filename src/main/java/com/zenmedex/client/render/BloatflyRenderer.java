/*
 * Draws the BloatflyEntity with GeckoLib's entity renderer using a BloatflyModel, and sets the
 * inherited field f_114477_ to 0.30F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.BloatflyModel;
import com.zenmedex.entity.BloatflyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BloatflyRenderer extends GeoEntityRenderer<BloatflyEntity> {
    public BloatflyRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new BloatflyModel());
        this.f_114477_ = 0.30F;
    }
}
