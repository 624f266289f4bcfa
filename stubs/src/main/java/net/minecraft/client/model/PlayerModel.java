// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.PlayerModel: plain, written from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve */
    public final ModelPart f_103374_ = new ModelPart();
    /** rightSleeve */
    public final ModelPart f_103375_ = new ModelPart();
    /** leftPants */
    public final ModelPart f_103376_ = new ModelPart();
    /** rightPants */
    public final ModelPart f_103377_ = new ModelPart();
    /** jacket */
    public final ModelPart f_103378_ = new ModelPart();

    public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
