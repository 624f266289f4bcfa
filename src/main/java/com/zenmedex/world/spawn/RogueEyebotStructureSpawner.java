/*
 * Spawns Rogue Eyebots around server players standing in either of two structures, driven by the
 * player tick event. Every 40 ticks per player, the handler tests each structure, builds a
 * chunk-level key, and spawns a small group only if that key is new and fewer than three rogues
 * are near. The static SPAWNED_KEYS set is shared by all players and dimensions and is checked
 * before every spawn, so once a key is added that zone gets no further group. Each rogue gets its
 * own random nearby position, is initialized, and is then added to the level.
 */
package com.zenmedex.world.spawn;

import com.zenmedex.entity.RogueEyebotEntity;
import com.zenmedex.registry.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawns Rogue Eyebots when a player is inside an outpost or mansion,
 * using structure-start detection on the ServerLevel.
 */
@Mod.EventBusSubscriber(modid = "zenmedex")
public class RogueEyebotStructureSpawner {

    // Prevent double-spawning the same “zone” (per dimension per structure-type per chunk)
    private static final Set<String> SPAWNED_KEYS = new HashSet<>();

    private static final int CHECK_INTERVAL_TICKS = 40; // every 2s
    /**
     * Spawning is skipped once 3 or more are counted; with 2 nearby, an outpost zone still gets 2
     * more, giving 4.
     */
    private static final int MAX_NEARBY_ROGUES = 3;
    /**
     * Half-width of the search cube, so the box spans 64 blocks on each axis around the player.
     */
    private static final double NEARBY_CHECK_RADIUS = 32.0;

    // How many to spawn when a player enters a new “zone”
    private static final int OUTPOST_SPAWN_COUNT = 2;
    private static final int MANSION_SPAWN_COUNT = 3;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each player is checked once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        // Only server-side players are handled
        if (!(event.player instanceof ServerPlayer sp)) return;

        ServerLevel level = sp.m_284548_();
        // Checks run only on ticks where sp.f_19797_ is a multiple of 40.
        if ((sp.f_19797_ % CHECK_INTERVAL_TICKS) != 0) return;

        BlockPos pos = sp.m_20183_();

        // Outpost
        if (isInsideStructure(level, pos, BuiltinStructures.f_209845_)) {
            String key = makeKey(level, pos, "outpost");
            if (!SPAWNED_KEYS.contains(key)) {
                int nearby = countNearbyRogues(level, pos);
                // The key is stored only after spawnRoguesNear has run; when the nearby count is
                // at or over the limit nothing is stored, and the zone is tried again at the next
                // check.
                if (nearby < MAX_NEARBY_ROGUES) {
                    spawnRoguesNear(level, pos, OUTPOST_SPAWN_COUNT);
                    SPAWNED_KEYS.add(key);
                }
            }
        }

        // Woodland Mansion
        if (isInsideStructure(level, pos, BuiltinStructures.f_209848_)) {
            // This block runs even when the outpost block above has spawned, so a position
            // matching both structures can get both groups in one check.
            String key = makeKey(level, pos, "mansion");
            if (!SPAWNED_KEYS.contains(key)) {
                int nearby = countNearbyRogues(level, pos);
                if (nearby < MAX_NEARBY_ROGUES) {
                    spawnRoguesNear(level, pos, MANSION_SPAWN_COUNT);
                    SPAWNED_KEYS.add(key);
                }
            }
        }
    }

    /**
     * Shifting right by 4 gives the chunk coordinate and floors negatives, so x = -17 gives -2 and
     * x = 31 gives 1, making a key like "<dimension>:outpost:1,-2".
     */
    private static String makeKey(ServerLevel level, BlockPos pos, String tag) {
        int cx = pos.m_123341_() >> 4;
        int cz = pos.m_123343_() >> 4;
        return level.m_46472_().m_135782_() + ":" + tag + ":" + cx + "," + cz;
    }

    // Uses the ServerLevel's structure manager start query
    private static boolean isInsideStructure(ServerLevel level, BlockPos pos, ResourceKey<Structure> structureKey) {
        var reg = level.m_9598_().m_175515_(Registries.f_256944_);
        Holder<Structure> holder = reg.m_246971_(structureKey);

        StructureStart start = level.m_215010_()
                .m_220524_(pos, holder.m_203334_());

        // A null start means outside; otherwise the start's own check decides.
        return start != null && start.m_73603_();
    }

    private static int countNearbyRogues(ServerLevel level, BlockPos pos) {
        AABB box = new AABB(
                pos.m_123341_() - NEARBY_CHECK_RADIUS,
                pos.m_123342_() - NEARBY_CHECK_RADIUS,
                pos.m_123343_() - NEARBY_CHECK_RADIUS,
                pos.m_123341_() + NEARBY_CHECK_RADIUS,
                pos.m_123342_() + NEARBY_CHECK_RADIUS,
                pos.m_123343_() + NEARBY_CHECK_RADIUS
        );

        // Only the RogueEyebotEntity instances the level returns for this box are counted.
        List<RogueEyebotEntity> rogues = level.m_45976_(RogueEyebotEntity.class, box);
        return rogues.size();
    }

    private static void spawnRoguesNear(ServerLevel level, BlockPos center, int count) {
        for (int i = 0; i < count; i++) {
            RogueEyebotEntity rogue = ModEntities.ROGUE_EYEBOT.get().m_20615_(level);
            // A null entity or a null spawn position skips that slot, so fewer than count rogues
            // may appear while the caller still records the key.
            if (rogue == null) continue;

            BlockPos spawnPos = findSpawnPos(level, center, i);
            if (spawnPos == null) continue;

            // Adding 0.5 centres the rogue in the chosen block, and the yaw comes from the level's
            // random source scaled by 360.
            rogue.m_7678_(
                    spawnPos.m_123341_() + 0.5,
                    spawnPos.m_123342_() + 0.5,
                    spawnPos.m_123343_() + 0.5,
                    level.f_46441_.m_188501_() * 360.0f,
                    0.0f
            );

            // Initialize via finalizeSpawn
            rogue.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);

            // The rogue is positioned and initialized before it is added to the level.
            level.m_7967_(rogue);
        }
    }

    private static BlockPos findSpawnPos(ServerLevel level, BlockPos center, int idx) {
        for (int attempt = 0; attempt < 12; attempt++) {
            // Offsets run from -6 to 5 (a roll of 0 gives -6, a roll of 11 gives 5), so the search
            // area is 12 by 12 blocks and reaches one block further on the negative side.
            int dx = level.f_46441_.m_188503_(12) - 6;
            int dz = level.f_46441_.m_188503_(12) - 6;
            int x = center.m_123341_() + dx;
            int z = center.m_123343_() + dz;

            // Top of motion-blocking blocks, ignoring leaves
            int topY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            // Consecutive indices alternate the height: even idx lands at topY+2, odd idx at
            // topY+3.
            int y = topY + 2 + (idx % 2); // +2 ensures we are above ground
            BlockPos pos = new BlockPos(x, y, z);

            // A spot qualifies only if both pos and the block above it pass the state check; after
            // 12 failed attempts the method returns null.
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()) {
                return pos;
            }
        }
        return null;
    }
}
