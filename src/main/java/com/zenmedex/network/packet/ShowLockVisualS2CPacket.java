/*
 * Asks a client to show a lock visual at a block position for a number of ticks. encode writes pos
 * then the duration, and the buffer constructor reads them back in that order. handle queues a
 * call to LockVisualTracker.show on the client's main thread.
 */
package com.zenmedex.network.packet;

import com.zenmedex.client.lock.LockVisualTracker;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ShowLockVisualS2CPacket {
    private final BlockPos pos;
    /**
     * Handed to LockVisualTracker.show as is; no range check happens here, so zero or negative
     * values reach the tracker unchanged.
     */
    private final int durationTicks;

    public ShowLockVisualS2CPacket(BlockPos pos, int durationTicks) {
        this.pos = pos;
        this.durationTicks = durationTicks;
    }

    public ShowLockVisualS2CPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.durationTicks = buf.readInt();
    }

    public static void encode(ShowLockVisualS2CPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.writeInt(packet.durationTicks);
    }

    public static ShowLockVisualS2CPacket decode(FriendlyByteBuf buf) {
        return new ShowLockVisualS2CPacket(buf);
    }

    public static void handle(ShowLockVisualS2CPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The tracker is only updated when f_91073_ on the client instance is non-null;
            // otherwise the packet has no effect.
            if (Minecraft.m_91087_().f_91073_ != null) {
                LockVisualTracker.show(packet.pos, packet.durationTicks);
            }
        });
        context.setPacketHandled(true);
    }
}
