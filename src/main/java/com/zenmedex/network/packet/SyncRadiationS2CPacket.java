/*
 * Sends a radiation value and an enabled flag from server to client, where handle stores them
 * through ClientRadiationData.set. decode reads the int then the boolean, matching the order
 * encode writes them. The class has no buffer constructor, unlike the lockpick packets.
 */
package com.zenmedex.network.packet;

import com.zenmedex.client.ClientRadiationData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncRadiationS2CPacket {
    private final int radiation;
    private final boolean enabled;

    public SyncRadiationS2CPacket(int radiation, boolean enabled) {
        this.radiation = radiation;
        this.enabled = enabled;
    }

    public static void encode(SyncRadiationS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.radiation);
        buf.writeBoolean(msg.enabled);
    }

    public static SyncRadiationS2CPacket decode(FriendlyByteBuf buf) {
        return new SyncRadiationS2CPacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(SyncRadiationS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor runs the setter only on the client dist, and the nested supplier keeps
        // ClientRadiationData from being referenced until that check passes.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientRadiationData.set(msg.radiation, msg.enabled)));
        ctx.get().setPacketHandled(true);
    }
}
