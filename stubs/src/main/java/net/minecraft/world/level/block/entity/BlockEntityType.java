// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BlockEntityType: plain, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        /** of(factory, valid blocks) */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Drops the factory and blocks, which the public builder keeps for creating and
            // validating block entities.
            return new Builder<>();
        }

        /** build(dataFixerType) */
        public BlockEntityType<T> m_58966_(Object dataFixerType) { return new BlockEntityType<>(); }
    }
}
