/*
 * Checks spawn rules in order and refuses on peaceful difficulty, when the block below fails the
 * upward-face test, or when the spawn position holds a fluid. If all of those pass, it still needs
 * matching fluid within 5 blocks or an egg cluster block within 8. Both searches scan a box and
 * stop at the first hit.
 */
package com.zenmedex.util;

import com.zenmedex.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public final class MirelurkSpawnUtil {
    private MirelurkSpawnUtil() {}

    public static boolean canSpawn(ServerLevelAccessor level, BlockPos pos) {
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }

        BlockPos below = pos.m_7495_();
        if (!level.m_8055_(below).m_60783_(level, below, Direction.UP)) {
            return false;
        }

        if (!level.m_6425_(pos).m_76178_()) {
            return false;
        }

        return isNearWater(level, pos, 5) || hasNearbyEggCluster(level, pos, 8);
    }

    public static boolean isNearWater(LevelReader level, BlockPos pos, int radius) {
        // The box spans ±radius horizontally and ±1 vertically, so radius 5 checks 11×3×11 = 363
        // positions.
        for (BlockPos check : BlockPos.m_121940_(pos.m_7918_(-radius, -1, -radius), pos.m_7918_(radius, 1, radius))) {
            if (!level.m_6425_(check).m_76178_() && level.m_6425_(check).m_205070_(FluidTags.f_13131_)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNearbyEggCluster(LevelReader level, BlockPos pos, int radius) {
        // The vertical span here is ±2, so radius 8 checks up to 17×5×17 = 1445 positions.
        for (BlockPos check : BlockPos.m_121940_(pos.m_7918_(-radius, -2, -radius), pos.m_7918_(radius, 2, radius))) {
            if (level.m_8055_(check).m_60713_(ModBlocks.MIRELURK_EGG_CLUSTER.get())) {
                return true;
            }
        }
        return false;
    }
}
