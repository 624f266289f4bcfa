// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelLayers: plain, written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    private static final ResourceLocation PLAYER = new ResourceLocation("minecraft", "player");
    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(PLAYER, "main");
    /** PLAYER_INNER_ARMOR */
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(PLAYER, "inner_armor");
    /** PLAYER_OUTER_ARMOR */
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(PLAYER, "outer_armor");
}
