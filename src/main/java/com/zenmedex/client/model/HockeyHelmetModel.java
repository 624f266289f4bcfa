/*
 * Resolves the hockey helmet's GeckoLib assets: one shared base geometry, a texture picked by the
 * item, and an empty animation.
 */
package com.zenmedex.client.model;

import com.zenmedex.item.HockeyHelmetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HockeyHelmetModel extends GeoModel<HockeyHelmetItem> {
    @Override
    public ResourceLocation getModelResource(HockeyHelmetItem object) {
        return new ResourceLocation("zenmedex", "geo/armor/hockey_helmet_base.geo.json");
    }

    /**
     * The item's texture name becomes the file name, so a name such as hockey_helmet_red loads
     * textures/armor/hockey_helmet_red.png.
     */
    @Override
    public ResourceLocation getTextureResource(HockeyHelmetItem object) {
        return new ResourceLocation("zenmedex", "textures/armor/" + object.getTextureName() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(HockeyHelmetItem object) {
        return new ResourceLocation("zenmedex", "animations/empty.animation.json");
    }
}
