// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.MobRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M> extends LivingEntityRenderer<T, M> {
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }
}
