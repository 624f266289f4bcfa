/*
 * Draws the GlowingOneEntity with GeckoLib's entity renderer using a GlowingOneModel and sets
 * f_114477_ to 0.5F. It also overrides m_6086_ to return a fixed value.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.GlowingOneModel;
import com.zenmedex.entity.GlowingOneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GlowingOneRenderer extends GeoEntityRenderer<GlowingOneEntity> {
    public GlowingOneRenderer(EntityRendererProvider.Context context) {
        super(context, new GlowingOneModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * The result is the constant 15 no matter which entity or position is passed.
     */
    @Override
    protected int m_6086_(GlowingOneEntity entity, BlockPos pos) {
        return 15;
    }
}
