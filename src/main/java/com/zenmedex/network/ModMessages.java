/*
 * Sets up one Forge network channel for the mod, registers five packet types on it, and offers two
 * send helpers. register() must run before any packet is sent, so that both sides map ids to the
 * same classes. Ids come from the packetId counter in call order, so client and server must
 * register the same classes in the same order. Server code reaches one player through
 * sendToPlayer, and client code reaches the server through sendToServer.
 */
package com.zenmedex.network;

import com.zenmedex.network.packet.LockpickActionC2SPacket;
import com.zenmedex.network.packet.OpenLockpickS2CPacket;
import com.zenmedex.network.packet.ShowLockVisualS2CPacket;
import com.zenmedex.network.packet.SyncRadiationS2CPacket;
import com.zenmedex.network.packet.SyncThirstS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * The channel accepts a peer only if its reported version string equals this one, checked by
     * the two equals references for client and server.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("zenmedex", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Incremented once per registerMessage call, so the five packets below get ids 0 through 4 in
     * the order listed.
     */
    private static int packetId = 0;

    /**
     * Moving a line shifts the ids of every later packet, which breaks a peer that registers in
     * the old order.
     */
    public static void register() {
        INSTANCE.registerMessage(packetId++, SyncRadiationS2CPacket.class, SyncRadiationS2CPacket::encode, SyncRadiationS2CPacket::decode, SyncRadiationS2CPacket::handle);
        INSTANCE.registerMessage(packetId++, SyncThirstS2CPacket.class, SyncThirstS2CPacket::encode, SyncThirstS2CPacket::decode, SyncThirstS2CPacket::handle);
        INSTANCE.registerMessage(packetId++, OpenLockpickS2CPacket.class, OpenLockpickS2CPacket::encode, OpenLockpickS2CPacket::decode, OpenLockpickS2CPacket::handle);
        INSTANCE.registerMessage(packetId++, LockpickActionC2SPacket.class, LockpickActionC2SPacket::encode, LockpickActionC2SPacket::decode, LockpickActionC2SPacket::handle);
        INSTANCE.registerMessage(packetId++, ShowLockVisualS2CPacket.class, ShowLockVisualS2CPacket::encode, ShowLockVisualS2CPacket::decode, ShowLockVisualS2CPacket::handle);
    }

    /**
     * The PLAYER distributor sends only over the given player's connection.
     */
    public static void sendToPlayer(Object packet, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}
