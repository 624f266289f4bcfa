/*
 * Maps a feral ghoul entity to its GeckoLib geometry, texture and animation locations, with the
 * texture chosen per entity.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.FeralGhoulEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FeralGhoulModel extends GeoModel<FeralGhoulEntity> {
    @Override
    public ResourceLocation getModelResource(FeralGhoulEntity object) {
        return new ResourceLocation("zenmedex", "geo/feral_ghoul.geo.json");
    }

    /**
     * A variant of 2 loads feral_ghoul_2.png; each value getTextureVariant can return needs a
     * matching file.
     */
    @Override
    public ResourceLocation getTextureResource(FeralGhoulEntity object) {
        return new ResourceLocation("zenmedex", "textures/entity/feral_ghoul_" + object.getTextureVariant() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(FeralGhoulEntity object) {
        return new ResourceLocation("zenmedex", "animations/feral_ghoul.animation.json");
    }
}
