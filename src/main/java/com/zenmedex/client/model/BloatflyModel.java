package com.zenmedex.client.model;

import com.zenmedex.entity.BloatflyEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the bloatfly. Each path must match an asset file under the zenmedex
 * namespace with this exact name.
 */
public class BloatflyModel extends GeoModel<BloatflyEntity> {
    @Override
    public ResourceLocation getModelResource(BloatflyEntity animatable) {
        return new ResourceLocation("zenmedex", "geo/bloatfly.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BloatflyEntity animatable) {
        return new ResourceLocation("zenmedex", "textures/entity/bloatfly.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BloatflyEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/bloatfly.animation.json");
    }
}
