// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer: plain, written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    /**
     * Drops both armour models and the manager, which Minecraft keeps.
     */
    public HumanoidArmorLayer(LivingEntityRenderer<T, M> parent, A inner, A outer, ModelManager models) {
        super(parent);
    }
}
