package com.zenmedex.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Item de bloc pour les Distributeurs de Soda.
 * Fournit des noms d'affichage dynamiques basés sur la variante (nuka, sunset, vim).
 */
public class SodaMachineBlockItem extends BlockItem {

    public SodaMachineBlockItem(Block block, Properties props) {
        super(block, props);
    }

    /**
     * Reads the "variant" string from BlockStateTag. Only the exact lowercase values nuka, sunset
     * and vim get their own translation key. A missing tag, a missing key or any other value, such
     * as "Nuka", falls back to the default name.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        // Inspect the BlockStateTag NBT to read the "variant" property
        CompoundTag blockStateTag = stack.m_41737_("BlockStateTag");
        if (blockStateTag != null && blockStateTag.m_128441_("variant")) {
            String variant = blockStateTag.m_128461_("variant");
            return switch (variant) {
                case "nuka"   -> Component.m_237115_("block.zenmedex.soda_machine_nuka");
                case "sunset" -> Component.m_237115_("block.zenmedex.soda_machine_sunset");
                case "vim"    -> Component.m_237115_("block.zenmedex.soda_machine_vim");
                default       -> super.m_7626_(stack);
            };
        }
        return super.m_7626_(stack);
    }
}
