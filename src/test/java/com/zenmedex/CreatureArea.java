package com.zenmedex;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import standin.Host;

/** The creature tests' part of the world: x 300..399, stone floors at y=63 laid per test and taken up after. */
abstract class CreatureArea {
    final Host host = TestHost.get();
    final ServerLevel level = host.level;
    private final List<BlockPos> laid = new ArrayList<>();

    ServerPlayer player(double x, double y, double z) {
        ServerPlayer p = host.login();
        p.m_7678_(x, y, z, 0, 0);
        return p;
    }

    /** A mob summoned at the spot (finalizeSpawn as a command spawn), facing south. */
    <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) {
        T mob = level.spawnMob(type, BlockPos.m_274561_(x, y, z), MobSpawnType.COMMAND);
        mob.m_7678_(x, y, z, 0, 0);
        return mob;
    }

    /** Ticks until the condition holds (at most max ticks); answers whether it did. */
    boolean tickUntil(int max, BooleanSupplier done) {
        for (int t = 0; t < max && !done.getAsBoolean(); t++) host.tick(1);
        return done.getAsBoolean();
    }

    void floor(int x0, int z0, int x1, int z1) {
        BlockState stone = Blocks.f_50069_.m_49966_();
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++) {
                BlockPos p = new BlockPos(x, 63, z);
                if (level.m_8055_(p).m_60795_() && level.m_7731_(p, stone, 18)) laid.add(p);
            }
    }

    @AfterEach
    void clearArea() {
        for (Entity e : List.copyOf(level.entities()))
            if (e.m_20185_() >= 290 && e.m_20185_() < 410) e.m_146870_();
        for (BlockPos p : laid) level.m_7731_(p, Blocks.f_50016_.m_49966_(), 18);
        laid.clear();
    }
}
