// Stand-in for Forge 1.20.1 net.minecraftforge.network.PacketDistributor: plain, written from the mod's calls.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) { return new PacketTarget(target.get()); }

    /** The receiver chosen (the client side of the one client handles it). */
    public record PacketTarget(Object target) {}
}
