// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelAccessor: plain, written from the mod's calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

/**
 * The two-argument getEntitiesOfClass keeps spectators here; Minecraft's filters them out with its
 * no-spectators selector.
 */
public interface LevelAccessor extends LevelReader {
    /** scheduleTick (block) */
    void m_186460_(BlockPos pos, Block block, int delay);
    /** scheduleTick (fluid) */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    /** getDifficulty */
    Difficulty m_46791_();
    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> pred);
    /** levelEvent */
    void m_5898_(Player player, int type, BlockPos pos, int data);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    /** levelEvent */
    default void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }
}
