// Stand-in for Minecraft 1.20.1 net.minecraft.world.inventory.ContainerLevelAccess: plain, written from the mod's calls.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** A menu's level and position, if it has one. */
public final class ContainerLevelAccess {
    private final Level level;
    private final BlockPos pos;

    private ContainerLevelAccess(Level level, BlockPos pos) { this.level = level; this.pos = pos; }

    /** create */
    public static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { return new ContainerLevelAccess(level, pos); }

    /** evaluate: f(level, pos), or def without a level */
    public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T def) {
        T v = level == null ? null : f.apply(level, pos);
        return v == null ? def : v;
    }
}
