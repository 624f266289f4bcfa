/*
 * Sends thirst, exhaustion and an enabled flag from server to client, where handle stores them
 * through ClientThirstData.set. encode writes int, float, boolean, and decode reads them back in
 * that same order.
 */
package com.zenmedex.network.packet;

import com.zenmedex.client.ClientThirstData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncThirstS2CPacket {
    private final int thirst;
    private final float exhaustion;
    private final boolean enabled;

    public SyncThirstS2CPacket(int thirst, float exhaustion, boolean enabled) {
        this.thirst = thirst;
        this.exhaustion = exhaustion;
        this.enabled = enabled;
    }

    public static void encode(SyncThirstS2CPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.thirst);
        buf.writeFloat(packet.exhaustion);
        buf.writeBoolean(packet.enabled);
    }

    public static SyncThirstS2CPacket decode(FriendlyByteBuf buf) {
        // Reading these out of order, for example the boolean before the float, would assign the
        // wrong bytes to each field.
        return new SyncThirstS2CPacket(buf.readInt(), buf.readFloat(), buf.readBoolean());
    }

    public static void handle(SyncThirstS2CPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Calls ClientThirstData directly, with no DistExecutor guard like the one the radiation
        // packet uses.
        ctx.get().enqueueWork(() -> ClientThirstData.set(packet.thirst, packet.exhaustion, packet.enabled));
        ctx.get().setPacketHandled(true);
    }
}
