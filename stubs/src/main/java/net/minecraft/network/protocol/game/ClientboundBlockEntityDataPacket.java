// Stand-in for Minecraft 1.20.1 net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket: plain, written from the mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Host: the block entity and the update tag it sends. */
public record ClientboundBlockEntityDataPacket(BlockEntity blockEntity, CompoundTag tag) implements Packet {
    /** create: carries the block entity's update tag (m_5995_) */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be, be.m_5995_()); }
}
