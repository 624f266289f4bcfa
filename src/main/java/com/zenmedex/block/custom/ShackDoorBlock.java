/*
 * A door that passes a fixed block set type to DoorBlock and keeps all of its other behaviour.
 */
package com.zenmedex.block.custom;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ShackDoorBlock extends DoorBlock {
    public ShackDoorBlock(BlockBehaviour.Properties properties) {
        super(properties, BlockSetType.f_271198_);
    }
}
