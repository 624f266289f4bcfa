package com.zenmedex.client.model;

import com.zenmedex.entity.RadroachEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the radroach. Geometry, texture and animation paths must match its asset
 * files under the zenmedex namespace.
 */
public class RadroachModel extends GeoModel<RadroachEntity> {
    @Override
    public ResourceLocation getModelResource(RadroachEntity object) {
        return new ResourceLocation("zenmedex", "geo/radroach.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RadroachEntity object) {
        return new ResourceLocation("zenmedex", "textures/entity/radroach.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RadroachEntity object) {
        return new ResourceLocation("zenmedex", "animations/radroach.animation.json");
    }
}
