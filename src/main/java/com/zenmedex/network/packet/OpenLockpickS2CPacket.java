/*
 * Tells a client to open LockpickScreen for a block position at a given difficulty. The buffer
 * constructor reads pos then difficulty, the same order encode writes them. handle builds the
 * screen on the client's main thread and passes it to the client instance through m_91152_.
 */
package com.zenmedex.network.packet;

import com.zenmedex.client.screen.LockpickScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenLockpickS2CPacket {
    private final BlockPos pos;
    /**
     * Passed through to LockpickScreen unchanged; this class never checks its value.
     */
    private final String difficulty;

    public OpenLockpickS2CPacket(BlockPos pos, String difficulty) {
        this.pos = pos;
        this.difficulty = difficulty;
    }

    public OpenLockpickS2CPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.difficulty = buf.m_130277_();
    }

    public static void encode(OpenLockpickS2CPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.difficulty);
    }

    public static OpenLockpickS2CPacket decode(FriendlyByteBuf buf) {
        return new OpenLockpickS2CPacket(buf);
    }

    public static void handle(OpenLockpickS2CPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Work is queued rather than run inline so the screen is created on the client's main
        // thread.
        context.enqueueWork(() -> Minecraft.m_91087_().m_91152_(new LockpickScreen(packet.pos, packet.difficulty)));
        context.setPacketHandled(true);
    }
}
