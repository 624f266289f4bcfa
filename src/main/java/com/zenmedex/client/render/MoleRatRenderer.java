/*
 * Draws the MoleRatEntity with GeckoLib's entity renderer using a MoleRatModel, and sets the
 * inherited field f_114477_ to 0.5F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.MoleRatModel;
import com.zenmedex.entity.MoleRatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MoleRatRenderer extends GeoEntityRenderer<MoleRatEntity> {
    public MoleRatRenderer(EntityRendererProvider.Context context) {
        super(context, new MoleRatModel());
        this.f_114477_ = 0.5F;
    }
}
