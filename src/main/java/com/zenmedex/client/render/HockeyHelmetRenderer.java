/*
 * Draws the HockeyHelmetItem as worn armour with GeckoLib's armour renderer, and all of its
 * geometry comes from a HockeyHelmetModel.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.HockeyHelmetModel;
import com.zenmedex.item.HockeyHelmetItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class HockeyHelmetRenderer extends GeoArmorRenderer<HockeyHelmetItem> {
    public HockeyHelmetRenderer() {
        super(new HockeyHelmetModel());
    }
}
