// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BlockEntity: plain, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    protected Level f_58857_;
    /** pos */
    protected final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        f_58858_ = pos.m_7949_();
        blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public void setLevel(Level level) { f_58857_ = level; }

    /** getBlockState */
    public BlockState m_58900_() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    /** setChanged (nothing is saved to disk here) */
    public void m_6596_() {}

    /** setChanged(level, pos, state) */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {}

    /** load */
    public void m_142466_(CompoundTag tag) {}

    /** saveAdditional */
    protected void m_183515_(CompoundTag tag) {}

    /** saveWithoutMetadata */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** saveWithFullMetadata: with the type id and x, y, z */
    public CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        ResourceLocation id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
        // An unregistered type here just leaves "id" out; the public class throws instead,
        // reporting a missing mapping.
        if (id != null) tag.m_128359_("id", id.toString());
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    /** getUpdateTag */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** getUpdatePacket */
    public Packet m_58483_() { return null; }

    public void onLoad() {}
}
