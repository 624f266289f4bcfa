/*
 * Renders the BRuinEntity with the shared faction-raider renderer. It passes in four skin
 * textures, and the base class picks one for each entity from its skin variant.
 */
package com.zenmedex.client.render;

import com.zenmedex.entity.BRuinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BRuinRenderer extends FactionRaiderRenderer<BRuinEntity> {
    /**
     * Order matters here: skin variant n shows b_ruin_n.png, and any variant outside 0 to 3 falls
     * back to the first entry.
     */
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("zenmedex", "textures/entity/b_ruin/b_ruin_0.png"),
            new ResourceLocation("zenmedex", "textures/entity/b_ruin/b_ruin_1.png"),
            new ResourceLocation("zenmedex", "textures/entity/b_ruin/b_ruin_2.png"),
            new ResourceLocation("zenmedex", "textures/entity/b_ruin/b_ruin_3.png")
    };

    public BRuinRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURES);
    }
}
