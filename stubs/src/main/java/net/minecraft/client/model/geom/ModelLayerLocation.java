// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelLayerLocation: plain, written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {}
