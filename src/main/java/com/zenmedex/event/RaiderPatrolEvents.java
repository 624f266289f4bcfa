/*
 * Spawns small hostile faction patrols near a random player on the server. onLevelTick passes
 * through a chain of gates: tick phase, server level, a single dimension, a game rule, a fixed
 * interval and a 10% roll. It then picks a player and lets pickFactionForPlayerArea choose a
 * faction from that player's surroundings. Next, findPatrolAnchor looks for a start point between
 * 30 and 72 blocks away, and spawnPatrolParty fills the party around it. Both the anchor and
 * member searches end in isValidSpawnPos, and findOpenStandingPos scans a vertical column whenever
 * a cave spot is tried.
 */
package com.zenmedex.event;

import com.zenmedex.entity.BaseRaiderFactionEntity;
import com.zenmedex.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Faction patrol raids: groups spawn around players.
 */
@Mod.EventBusSubscriber(modid = "zenmedex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RaiderPatrolEvents {

    /**
     * The roll only runs when m_46467_() is a multiple of 2400. With PATROL_TRIGGER_CHANCE at 0.1,
     * about one check in ten passes, so on average a patrol is attempted once per 24000 counts.
     */
    private static final int PATROL_CHECK_INTERVAL = 2400;
    // Set higher than 0 to make patrol events happen.
    private static final float PATROL_TRIGGER_CHANCE = 0.1f;

    /**
     * Bounds for the horizontal radius of the anchor around the player. The anchor's height is
     * found separately.
     */
    private static final int MIN_DISTANCE_FROM_PLAYER = 30;
    private static final int MAX_DISTANCE_FROM_PLAYER = 72;

    /**
     * Bounds on how many members are attempted. A member whose position search or entity creation
     * fails is skipped, so the spawned party can be smaller than this, or even empty.
     */
    private static final int MIN_PARTY_SIZE = 2;
    private static final int MAX_PARTY_SIZE = 6;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only END-phase ticks count, so each level tick is examined once rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        if (!(event.level instanceof ServerLevel level)) {
            return;
        }

        // Patrols run only in the level whose key equals Level.f_46428_, and every other dimension
        // returns here.
        if (level.m_46472_() != Level.f_46428_) {
            return;
        }

        // A false value for game rule f_46134_ turns patrols off entirely.
        if (!level.m_46469_().m_46207_(GameRules.f_46134_)) {
            return;
        }

        if (level.m_46467_() % PATROL_CHECK_INTERVAL != 0L) {
            return;
        }

        if (level.f_46441_.m_188501_() >= PATROL_TRIGGER_CHANCE) {
            return;
        }

        // Candidates are the players that pass m_6084_ and fail m_5833_. One of them is then
        // picked uniformly by m_188503_ over the list size, which is why the list must not be
        // empty.
        List<ServerPlayer> players = level.m_6907_().stream()
                .filter(player -> player.m_6084_() && !player.m_5833_())
                .toList();
        if (players.isEmpty()) {
            return;
        }

        ServerPlayer player = players.get(level.f_46441_.m_188503_(players.size()));
        FactionType faction = pickFactionForPlayerArea(level, player);
        if (faction == null) {
            return;
        }

        // Only the RAIDER faction may use cave positions; the other factions anchor on the surface
        // heightmap.
        BlockPos anchor = findPatrolAnchor(level, player, faction == FactionType.RAIDER);
        if (anchor == null) {
            return;
        }

        spawnPatrolParty(level, anchor, faction);
    }

    @Nullable
    private static FactionType pickFactionForPlayerArea(ServerLevel level, ServerPlayer player) {
        BlockPos playerPos = player.m_20183_();
        Holder<Biome> biome = level.m_204166_(playerPos);

        boolean snowy = biome.m_203334_().m_47554_() <= 0.15f;
        boolean forest = biome.m_203656_(BiomeTags.f_207611_);
        boolean mountain = biome.m_203656_(BiomeTags.f_207606_);

        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, playerPos.m_123341_(), playerPos.m_123343_());
        // For example, with the surface at 70, a player at y 61 gives 61 < 62 and counts as
        // underground. At y 62 the height test fails, and only m_45527_ returning false can still
        // make the player underground.
        boolean underground = playerPos.m_123342_() < surfaceY - 8 || !level.m_45527_(playerPos);

        RandomSource random = level.f_46441_;

        // Underground is checked first, so it overrides every biome test, and snowy is checked
        // before forest and mountain.
        if (underground) {
            return FactionType.RAIDER;
        }

        if (snowy) {
            return random.m_188499_() ? FactionType.BLIGHT_KNIGHT : FactionType.B_RUIN;
        }

        if (forest) {
            // Forest gives DEADEYE 65% of the time and RAIDER otherwise. Mountain gives DEADEYE
            // only 25% of the time, and any other biome gives RAIDER.
            return random.m_188501_() < 0.65f ? FactionType.DEADEYE : FactionType.RAIDER;
        }

        if (mountain) {
            return random.m_188501_() < 0.25f ? FactionType.DEADEYE : FactionType.RAIDER;
        }

        return FactionType.RAIDER;
    }

    @Nullable
    private static BlockPos findPatrolAnchor(ServerLevel level, ServerPlayer player, boolean allowCaves) {
        RandomSource random = level.f_46441_;
        BlockPos playerPos = player.m_20183_();
        // When caves are allowed and m_45527_ is false at the player's position, cave attempts
        // always come first. Otherwise they come first on a 35% roll. This choice is made once for
        // all 18 attempts.
        boolean preferCave = allowCaves && (!level.m_45527_(playerPos) || random.m_188501_() < 0.35f);

        for (int attempt = 0; attempt < 18; attempt++) {
            double angle = random.m_188500_() * (Math.PI * 2.0D);
            int distance = Mth.m_216271_(random, MIN_DISTANCE_FROM_PLAYER, MAX_DISTANCE_FROM_PLAYER);

            // The point lies on a circle around the player's exact coordinates. For example, an
            // angle of 0 with a distance of 30 moves x by 30 and leaves z unchanged.
            int x = Mth.m_14107_(player.m_20185_() + Math.cos(angle) * distance);
            int z = Mth.m_14107_(player.m_20189_() + Math.sin(angle) * distance);

            if (preferCave) {
                // yBase stays within 6 of the player's height and between m_141937_() + 2 and
                // m_151558_() - 3, which is the same range that isValidSpawnPos's height check
                // accepts.
                int yBase = Mth.m_14045_(
                        playerPos.m_123342_() + Mth.m_216271_(random, -6, 6),
                        level.m_141937_() + 2,
                        level.m_151558_() - 3);
                // If the cave scan fails, the same attempt falls through to the surface test, so
                // an attempt can still return a surface spot.
                BlockPos cavePos = findOpenStandingPos(level, new BlockPos(x, yBase, z), 10);
                if (cavePos != null) {
                    return cavePos;
                }
            }

            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos surfacePos = new BlockPos(x, y, z);
            if (isValidSpawnPos(level, surfacePos)) {
                return surfacePos;
            }
        }

        // Null after 18 failed attempts means no patrol this time; the next chance comes at the
        // next interval check.
        return null;
    }

    private static void spawnPatrolParty(ServerLevel level, BlockPos anchor, FactionType faction) {
        RandomSource random = level.f_46441_;
        // The size is drawn once. Each member then searches around the shared anchor on its own,
        // so members can end up at different heights in a cave.
        int size = Mth.m_216271_(random, MIN_PARTY_SIZE, MAX_PARTY_SIZE);

        for (int i = 0; i < size; i++) {
            boolean allowCaves = faction == FactionType.RAIDER;
            BlockPos spawnPos = findMemberSpawnPos(level, anchor, allowCaves);
            if (spawnPos == null) {
                continue;
            }

            BaseRaiderFactionEntity entity = createFactionEntity(level, faction);
            if (entity == null) {
                continue;
            }

            // The entity is centred on the block with +0.5 on x and z and given a random yaw below
            // 360 degrees. After that, m_6518_ gets m_6436_ for the spawn position and
            // MobSpawnType.PATROL, and m_7967_ then adds the entity to the level.
            entity.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
                    random.m_188501_() * 360.0f, 0.0f);
            entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.PATROL, null, null);
            level.m_7967_(entity);
        }
    }

    @Nullable
    private static BlockPos findMemberSpawnPos(ServerLevel level, BlockPos anchor, boolean allowCaves) {
        RandomSource random = level.f_46441_;

        // Up to 10 tries within 6 blocks of the anchor on x and z. When caves are allowed, each
        // try has a 35% chance to scan a column within 4 blocks of the anchor's height, with a
        // range of 8, before the surface test.
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = anchor.m_123341_() + Mth.m_216271_(random, -6, 6);
            int z = anchor.m_123343_() + Mth.m_216271_(random, -6, 6);

            if (allowCaves && random.m_188501_() < 0.35f) {
                int y = Mth.m_14045_(anchor.m_123342_() + Mth.m_216271_(random, -4, 4),
                        level.m_141937_() + 2,
                        level.m_151558_() - 3);
                BlockPos cavePos = findOpenStandingPos(level, new BlockPos(x, y, z), 8);
                if (cavePos != null) {
                    return cavePos;
                }
            }

            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos surfacePos = new BlockPos(x, y, z);
            if (isValidSpawnPos(level, surfacePos)) {
                return surfacePos;
            }
        }

        return null;
    }

    @Nullable
    private static BlockPos findOpenStandingPos(ServerLevel level, BlockPos origin, int verticalRange) {
        // The scan goes from the bottom of the column upward, so the lowest valid position wins. A
        // range of 10 tests 21 positions.
        for (int dy = -verticalRange; dy <= verticalRange; dy++) {
            BlockPos pos = origin.m_7918_(0, dy, 0);
            if (isValidSpawnPos(level, pos)) {
                return pos;
            }
        }
        return null;
    }

    private static boolean isValidSpawnPos(ServerLevel level, BlockPos pos) {
        // Rejecting these heights keeps the block below and the block above inside the range that
        // the checks below read.
        if (pos.m_123342_() <= level.m_141937_() + 1 || pos.m_123342_() >= level.m_151558_() - 2) {
            return false;
        }

        BlockPos below = pos.m_7495_();
        BlockPos above = pos.m_7494_();
        // This checks a two-block column. The block below must pass m_60804_, and both pos and the
        // block above must pass m_46859_ and have a fluid state for which m_76178_ holds.
        return level.m_8055_(below).m_60804_(level, below)
                && level.m_46859_(pos)
                && level.m_46859_(above)
                && level.m_6425_(pos).m_76178_()
                && level.m_6425_(above).m_76178_();
    }

    @Nullable
    private static BaseRaiderFactionEntity createFactionEntity(ServerLevel level, FactionType faction) {
        // The switch has no default, so adding a FactionType constant will not compile until a
        // case is added here.
        EntityType<? extends Mob> type = switch (faction) {
            case RAIDER -> ModEntities.RAIDER.get();
            case BLIGHT_KNIGHT -> ModEntities.BLIGHT_KNIGHT.get();
            case B_RUIN -> ModEntities.B_RUIN.get();
            case DEADEYE -> ModEntities.DEADEYE.get();
        };

        Mob mob = type.m_20615_(level);
        // A null result, or a type that is not a BaseRaiderFactionEntity, gives null, and
        // spawnPatrolParty then skips that member.
        if (mob instanceof BaseRaiderFactionEntity raider) {
            return raider;
        }
        return null;
    }

    private enum FactionType {
        RAIDER,
        BLIGHT_KNIGHT,
        B_RUIN,
        DEADEYE
    }
}
