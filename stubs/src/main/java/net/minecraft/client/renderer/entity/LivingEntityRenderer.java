// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.LivingEntityRenderer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    /** model */
    protected M f_115290_;
    /**
     * Public here; Minecraft's layer list is protected.
     */
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    /** addLayer */
    protected final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
}
