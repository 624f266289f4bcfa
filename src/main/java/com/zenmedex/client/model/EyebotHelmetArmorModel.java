/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the eyebot helmet item,
 * building a new location on each call.
 */
package com.zenmedex.client.model;

import com.zenmedex.item.EyebotHelmetItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EyebotHelmetArmorModel extends GeoModel<EyebotHelmetItem> {

    @Override
    public ResourceLocation getModelResource(EyebotHelmetItem object) {
        return new ResourceLocation("zenmedex", "geo/armor/eyebot_helmet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EyebotHelmetItem object) {
        return new ResourceLocation("zenmedex", "textures/armor/eyebot_helmet.png");
    }

    /**
     * The helmet points at the shared empty animation file that HockeyHelmetModel also uses.
     */
    @Override
    public ResourceLocation getAnimationResource(EyebotHelmetItem object) {
        return new ResourceLocation("zenmedex", "animations/empty.animation.json");
    }
}
