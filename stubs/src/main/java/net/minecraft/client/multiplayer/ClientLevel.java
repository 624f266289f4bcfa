// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel: plain, written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** The client's view of the integrated server's level: the same blocks, block entities and entities. */
public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(true, server.m_46472_(), server.m_9598_(), server); }
}
