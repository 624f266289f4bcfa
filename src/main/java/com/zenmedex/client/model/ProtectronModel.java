package com.zenmedex.client.model;

import com.zenmedex.entity.ProtectronEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the protectron. Geometry, texture and animation paths must match its asset
 * files under the zenmedex namespace.
 */
public class ProtectronModel extends GeoModel<ProtectronEntity> {
    @Override
    public ResourceLocation getModelResource(ProtectronEntity object) {
        return new ResourceLocation("zenmedex", "geo/protectron.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ProtectronEntity object) {
        return new ResourceLocation("zenmedex", "textures/entity/protectron.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ProtectronEntity object) {
        return new ResourceLocation("zenmedex", "animations/protectron.animation.json");
    }
}
