package com.zenmedex.client.model;

import com.zenmedex.entity.MoleRatEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the mole rat. The three paths must match asset files under the
 * zenmedex namespace with these exact names.
 */
public class MoleRatModel extends GeoModel<MoleRatEntity> {
    @Override
    public ResourceLocation getModelResource(MoleRatEntity object) {
        return new ResourceLocation("zenmedex", "geo/mole_rat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MoleRatEntity object) {
        return new ResourceLocation("zenmedex", "textures/entity/mole_rat.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MoleRatEntity animatable) {
        return new ResourceLocation("zenmedex", "animations/mole_rat.animation.json");
    }
}
