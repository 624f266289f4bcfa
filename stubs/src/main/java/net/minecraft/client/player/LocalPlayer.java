// Stand-in for Minecraft 1.20.1 net.minecraft.client.player.LocalPlayer: plain, written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's view of the integrated server's player: the same inventory and game mode. */
public class LocalPlayer extends Player {
    /** Host: the server player this one stands for. */
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
        this.inventory = serverPlayer.m_150109_();
        m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
    }

    /** isCreative */
    @Override public boolean m_7500_() { return serverPlayer.m_7500_(); }
    /** isSpectator */
    @Override public boolean m_5833_() { return serverPlayer.m_5833_(); }
}
