/*
 * Gives GeckoLib the resource locations for the glowing one, pairing its own texture with the
 * feral ghoul geometry and animation.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.GlowingOneEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GlowingOneModel extends GeoModel<GlowingOneEntity> {

    @Override
    public ResourceLocation getModelResource(GlowingOneEntity animatable) {
        return new ResourceLocation("zenmedex", "geo/feral_ghoul.geo.json");
    }

    /**
     * Only this texture differs from FeralGhoulModel, so it must fit the UV layout of
     * feral_ghoul.geo.json.
     */
    @Override
    public ResourceLocation getTextureResource(GlowingOneEntity animatable) {
        return new ResourceLocation("zenmedex", "textures/entity/glowing_one.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GlowingOneEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/feral_ghoul.animation.json");
    }
}
