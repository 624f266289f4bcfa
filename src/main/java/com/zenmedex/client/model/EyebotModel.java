/*
 * Gives GeckoLib the eyebot entity's geometry, texture and animation locations, each path resolved
 * under the zenmedex namespace.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.EyebotEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EyebotModel extends GeoModel<EyebotEntity> {
    /**
     * RogueEyebotModel reuses this geometry and animation, so changes to those two files affect
     * both entities.
     */
    @Override
    public ResourceLocation getModelResource(EyebotEntity object) {
        return new ResourceLocation("zenmedex", "geo/eyebot.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EyebotEntity object) {
        return new ResourceLocation("zenmedex", "textures/entity/eyebot.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EyebotEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/eyebot.animation.json");
    }
}
