// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BarrelBlockEntity: plain, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends ChestBlockEntity {
    public static final BlockEntityType<BarrelBlockEntity> TYPE = reg("barrel", new BlockEntityType<>());

    public BarrelBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }
}
