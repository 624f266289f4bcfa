// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkEvent: plain, written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** In-process: the work runs now. */
        public void enqueueWork(Runnable work) { work.run(); }

        /** The sending player for server-bound packets, null for client-bound ones. */
        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean value) {}
    }
}
