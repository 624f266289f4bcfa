/*
 * Draws the ProtectronEntity with GeckoLib's entity renderer using a ProtectronModel, and sets the
 * inherited field f_114477_ to 0.5F.
 */
package com.zenmedex.client.render;

import com.zenmedex.client.model.ProtectronModel;
import com.zenmedex.entity.ProtectronEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ProtectronRenderer extends GeoEntityRenderer<ProtectronEntity> {
    public ProtectronRenderer(EntityRendererProvider.Context context) {
        super(context, new ProtectronModel());
        this.f_114477_ = 0.5F;
    }
}
