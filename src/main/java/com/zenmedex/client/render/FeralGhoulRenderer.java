/*
 * Draws the FeralGhoulEntity with GeckoLib's entity renderer using a FeralGhoulModel, and sets the
 * inherited field f_114477_ to 0.5F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.FeralGhoulModel;
import com.zenmedex.entity.FeralGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FeralGhoulRenderer extends GeoEntityRenderer<FeralGhoulEntity> {
    public FeralGhoulRenderer(EntityRendererProvider.Context context) {
        super(context, new FeralGhoulModel());
        this.f_114477_ = 0.5F;
    }
}
