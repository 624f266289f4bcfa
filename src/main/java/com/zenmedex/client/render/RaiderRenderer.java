/*
 * Renders the RaiderEntity with the shared faction-raider renderer. It supplies six skin textures,
 * and the base class picks one for each entity from its skin variant.
 */
package com.zenmedex.client.render;

import com.zenmedex.entity.RaiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RaiderRenderer extends FactionRaiderRenderer<RaiderEntity> {
    /**
     * With six entries, variants 0 to 5 each get their own skin, while a variant of 6 or -1 falls
     * back to raider_0.png.
     */
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_0.png"),
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_1.png"),
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_2.png"),
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_3.png"),
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_4.png"),
            new ResourceLocation("zenmedex", "textures/entity/raider/raider_5.png")
    };

    public RaiderRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURES);
    }
}
