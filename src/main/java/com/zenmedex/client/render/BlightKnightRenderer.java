/*
 * Renders the BlightKnightEntity with the shared faction-raider renderer. It supplies four skin
 * textures, and the base class chooses one for each entity from its skin variant.
 */
package com.zenmedex.client.render;

import com.zenmedex.entity.BlightKnightEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BlightKnightRenderer extends FactionRaiderRenderer<BlightKnightEntity> {
    /**
     * Array position is the skin variant, so a variant of 2 shows blight_knight_2.png, and a
     * variant outside 0 to 3 falls back to blight_knight_0.png.
     */
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("zenmedex", "textures/entity/blight_knight/blight_knight_0.png"),
            new ResourceLocation("zenmedex", "textures/entity/blight_knight/blight_knight_1.png"),
            new ResourceLocation("zenmedex", "textures/entity/blight_knight/blight_knight_2.png"),
            new ResourceLocation("zenmedex", "textures/entity/blight_knight/blight_knight_3.png")
    };

    public BlightKnightRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURES);
    }
}
