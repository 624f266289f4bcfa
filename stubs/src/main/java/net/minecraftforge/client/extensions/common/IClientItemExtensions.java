// Stand-in for Forge 1.20.1 net.minecraftforge.client.extensions.common.IClientItemExtensions: plain, written from the mod's calls.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    // The extensions the item hands over in initializeClient (DEFAULT when it hands none).
    static IClientItemExtensions of(Item item) {
        IClientItemExtensions[] got = {DEFAULT};
        item.initializeClient(e -> got[0] = e);
        return got[0];
    }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
        return original;
    }
}
