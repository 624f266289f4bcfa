/*
 * Supplies GeckoLib with the mirelurk's geometry, its animation and one of two textures, chosen
 * from the entity's texture variant.
 */
package com.zenmedex.client.model;

import com.zenmedex.entity.MirelurkEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MirelurkModel extends GeoModel<MirelurkEntity> {
    /**
     * The four locations are built once when the class loads and returned on every call instead of
     * being created per call.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("zenmedex", "geo/mirelurk.geo.json");
    private static final ResourceLocation TEXTURE_DEFAULT = new ResourceLocation("zenmedex", "textures/entity/mirelurk.png");
    private static final ResourceLocation TEXTURE_VARIANT = new ResourceLocation("zenmedex", "textures/entity/mirelurk_2.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("zenmedex", "animations/mirelurk.animation.json");

    @Override
    public ResourceLocation getModelResource(MirelurkEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(MirelurkEntity animatable) {
        // Only a variant of exactly 1 selects mirelurk_2.png; 0 or any other value falls back to
        // mirelurk.png.
        return animatable.getTextureVariant() == 1 ? TEXTURE_VARIANT : TEXTURE_DEFAULT;
    }

    @Override
    public ResourceLocation getAnimationResource(MirelurkEntity animatable) {
        return ANIMATION;
    }
}
