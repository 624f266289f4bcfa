// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.layers.RenderLayer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends LivingEntity, M> {
    protected RenderLayer(LivingEntityRenderer<T, M> parent) {}
}
