// Stand-in for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel: plain, written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final DimensionDataStorage dataStorage;
    private final StructureManager structures = new StructureManager(this);
    /** Chance per block and tick of a random tick is randomTickSpeed / 4096. */
    public int randomTickSpeed = 3;

    /** A level of the server, saving its data under <gameDir>/world/data. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension, server.registryAccess(), null);
        dataStorage = new DimensionDataStorage(server.gameDir.resolve("world").resolve("data"));
    }

    /** getLevel */
    @Override public ServerLevel m_6018_() { return this; }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** structureManager */
    public StructureManager m_215010_() { return structures; }

    /** players */
    @Override public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !e.m_213877_()) out.add(p);
        return out;
    }

    /** sendParticles (recorded); answers the number of players it reached */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        return m_6907_().size();
    }

    /** Host login: the player joins the level's entities (EntityJoinLevelEvent is posted). */
    public void addPlayer(ServerPlayer player) { m_7967_(player); }

    /**
     * Host: a mob spawned as the game's spawn sites do. A NATURAL spawn first needs the type's
     * placement rule and the mob's checkSpawnRules (null when refused); then MobSpawnEvent.FinalizeSpawn,
     * finalizeSpawn unless that was cancelled, and addFreshEntity.
     */
    @Nullable
    public <T extends Mob> T spawnMob(EntityType<T> type, BlockPos pos, MobSpawnType spawnType) {
        boolean natural = spawnType == MobSpawnType.NATURAL;
        if (natural && !SpawnPlacements.checkSpawnRules(type, this, spawnType, pos, f_46441_)) return null;
        T mob = type.m_20615_(this);
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, f_46441_.m_188501_() * 360, 0);
        if (natural && !mob.m_5545_(this, spawnType)) return null;
        DifficultyInstance difficulty = m_6436_(pos);
        if (!MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, this, difficulty, spawnType)))
            mob.m_6518_(this, difficulty, spawnType, null, null);
        m_7967_(mob);
        return mob;
    }

    /** Gives the block at pos a random tick now. */
    public void randomTick(BlockPos pos) { m_8055_(pos).m_222972_(this, pos, f_46441_); }

    /**
     * One game tick: LevelTickEvent START, due scheduled block ticks, random ticks, block-entity
     * tickers, entity ticks, each player's tick inside PlayerTickEvent START/END, removed entities
     * dropped, LevelTickEvent END; then the game time moves on.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (BlockPos p : dueBlockTicks()) m_8055_(p).m_222963_(this, p, f_46441_);
        for (BlockPos p : new ArrayList<>(blocks.keySet())) {
            BlockState s = blocks.get(p);
            if (s != null && s.m_60823_() && f_46441_.m_188503_(4096) < randomTickSpeed) s.m_222972_(this, p, f_46441_);
        }
        for (BlockPos p : new ArrayList<>(blockEntities.keySet())) {
            BlockEntity be = blockEntities.get(p);
            BlockState s = m_8055_(p);
            if (be == null || !(s.m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker t = eb.m_142354_(this, s, be.getType());
            if (t != null) t.tick(this, p, s, be);
        }
        for (Entity e : List.copyOf(entities)) if (!(e instanceof ServerPlayer) && !e.m_213877_()) e.m_8119_();
        for (ServerPlayer p : m_6907_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        gameTime++;
    }
}
