/*
 * Gives GeckoLib the rogue eyebot's resource locations, reusing the eyebot geometry and animation
 * with a separate texture.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.RogueEyebotEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RogueEyebotModel extends GeoModel<RogueEyebotEntity> {
    @Override
    public ResourceLocation getModelResource(RogueEyebotEntity animatable) {
        return new ResourceLocation("zenmedex", "geo/eyebot.geo.json");
    }

    /**
     * Only the texture differs from EyebotModel, so it must fit the UV layout of eyebot.geo.json.
     */
    @Override
    public ResourceLocation getTextureResource(RogueEyebotEntity animatable) {
        return new ResourceLocation("zenmedex", "textures/entity/rogue_eyebot.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RogueEyebotEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/eyebot.animation.json");
    }
}
