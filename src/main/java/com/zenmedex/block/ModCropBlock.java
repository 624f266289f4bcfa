/*
 * Crop block whose seed item comes from a supplier: m_6404_ returns whatever seedItem yields at
 * call time, so the item need not exist when the block is constructed.
 */
package com.zenmedex.block;

import java.util.function.Supplier;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModCropBlock extends CropBlock {

    private final Supplier<? extends ItemLike> seedItem;

    public ModCropBlock(BlockBehaviour.Properties properties, Supplier<? extends ItemLike> seedItem) {
        super(properties);
        this.seedItem = seedItem;
    }

    @Override
    protected ItemLike m_6404_() {
        return seedItem.get();
    }
}
