/*
 * Draws the RogueEyebotEntity with GeckoLib's entity renderer using a RogueEyebotModel, and sets
 * the inherited field f_114477_ to 0.30F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.RogueEyebotModel;
import com.zenmedex.entity.RogueEyebotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RogueEyebotRenderer extends GeoEntityRenderer<RogueEyebotEntity> {
    public RogueEyebotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new RogueEyebotModel());
        this.f_114477_ = 0.30F;
    }
}
