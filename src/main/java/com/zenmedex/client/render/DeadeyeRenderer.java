/*
 * Renders the DeadeyeEntity with the shared faction-raider renderer. It hands over four skin
 * textures, and the base class picks one for each entity by its skin variant.
 */
package com.zenmedex.client.render;

import com.zenmedex.entity.DeadeyeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DeadeyeRenderer extends FactionRaiderRenderer<DeadeyeEntity> {
    /**
     * Index equals skin variant: a variant of 3 shows deadeye_3.png, and anything below 0 or above
     * 3 shows deadeye_0.png.
     */
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("zenmedex", "textures/entity/deadeye/deadeye_0.png"),
            new ResourceLocation("zenmedex", "textures/entity/deadeye/deadeye_1.png"),
            new ResourceLocation("zenmedex", "textures/entity/deadeye/deadeye_2.png"),
            new ResourceLocation("zenmedex", "textures/entity/deadeye/deadeye_3.png")
    };

    public DeadeyeRenderer(EntityRendererProvider.Context context) {
        super(context, TEXTURES);
    }
}
