/*
 * Points GeckoLib at the mirelurk hatchling's geometry, texture and animation files under the
 * zenmedex namespace, returning the same paths for every entity.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.MirelurkHatchlingEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MirelurkHatchlingModel extends GeoModel<MirelurkHatchlingEntity> {
    @Override
    public ResourceLocation getModelResource(MirelurkHatchlingEntity animatable) {
        return new ResourceLocation("zenmedex", "geo/mirelurk_hatchling.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MirelurkHatchlingEntity animatable) {
        return new ResourceLocation("zenmedex", "textures/entity/mirelurk_hatchling.png");
    }

    /**
     * Each call builds a new ResourceLocation, whereas MirelurkModel keeps its paths in constants.
     */
    @Override
    public ResourceLocation getAnimationResource(MirelurkHatchlingEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/mirelurk_hatchling.animation.json");
    }
}
