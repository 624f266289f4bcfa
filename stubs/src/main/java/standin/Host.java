// Stand-in host: the integrated server and client that the start example and the tests drive (plain host code).
package standin;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class Host {
    private static Host current;
    public final MinecraftServer server;
    public final ServerLevel level;

    private Host(Path gameDir) {
        server = new MinecraftServer(gameDir);
        level = server.overworld;
        // A small world: a 32x32 stone floor whose top is y=64.
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 2);
    }

    /** Loads the mod into the game folder (once a JVM, as FML does) and starts the integrated server. */
    public static synchronized Host start(Path gameDir) {
        Loader.load(gameDir);
        if (current == null) current = new Host(gameDir);
        return current;
    }

    /** Logs a player in at (0.5, 64, 0.5): a ServerPlayer on the server and the client's LocalPlayer. */
    public ServerPlayer login() {
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        level.addPlayer(player);
        Minecraft.m_91087_().join(new ClientLevel(level), new LocalPlayer(new ClientLevel(level), player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Respawns a player (after death, or with wasDeath false as on leaving the End): the old entity is
     * removed, a new one joins at (0.5, 64, 0.5), then PlayerEvent.Clone and PlayerRespawnEvent.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        old.m_146870_();
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        level.addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        Minecraft.m_91087_().join(new ClientLevel(level), new LocalPlayer(new ClientLevel(level), player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Runs n game ticks on the server, then on the client. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
    }

    public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
        return player.gameMode.useItem(player, level, player.m_21120_(hand), hand);
    }

    /** Uses the item in hand on the face of the block at pos, as a right click there does. */
    public InteractionResult useItemOn(ServerPlayer player, InteractionHand hand, BlockPos pos, Direction face) {
        BlockPos out = pos.m_121945_(face);
        Vec3 hit = new Vec3((pos.m_123341_() + out.m_123341_()) / 2.0 + 0.5, (pos.m_123342_() + out.m_123342_()) / 2.0 + 0.5,
                (pos.m_123343_() + out.m_123343_()) / 2.0 + 0.5);
        return player.gameMode.useItemOn(player, level, player.m_21120_(hand), hand, new BlockHitResult(hit, face, pos, false));
    }

    public boolean breakBlock(ServerPlayer player, BlockPos pos) {
        return player.gameMode.destroyBlock(pos);
    }

    public boolean attack(ServerPlayer player, Entity target) {
        return player.gameMode.attack(target);
    }

    public Minecraft client() {
        return Minecraft.m_91087_();
    }
}
