/*
 * Draws the EyebotHelmetItem as worn armour with GeckoLib's armour renderer, and all of its
 * geometry comes from an EyebotHelmetArmorModel.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.EyebotHelmetArmorModel;
import com.zenmedex.item.EyebotHelmetItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class EyebotHelmetArmorRenderer extends GeoArmorRenderer<EyebotHelmetItem> {

    public EyebotHelmetArmorRenderer() {
        super(new EyebotHelmetArmorModel());
    }
}
