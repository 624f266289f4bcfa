// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.HumanoidModel: plain, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

// No geometry: the parts the mod reads are plain parts with a visible flag.
public class HumanoidModel<T extends LivingEntity> {
    /** hat */
    public final ModelPart f_102809_ = new ModelPart();

    public HumanoidModel(ModelPart root) {}
}
