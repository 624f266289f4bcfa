// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.LevelAccessor: plain, written from the mod's calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    /** scheduleTick (block) */
    void m_186460_(BlockPos pos, Block block, int delay);
    /** scheduleTick (fluid) */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    /** getDifficulty */
    Difficulty m_46791_();
    /** getCurrentDifficultyAt */
    DifficultyInstance m_6436_(BlockPos pos);
    /** getRandom */
    RandomSource m_213780_();
    /** isClientSide */
    boolean m_5776_();
    /** addFreshEntity */
    boolean m_7967_(Entity entity);
    /** getEntities */
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> pred);
    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> pred);
    /** playSound */
    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    /** levelEvent */
    void m_5898_(Player player, int type, BlockPos pos, int data);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    /** levelEvent */
    default void m_46796_(int type, BlockPos pos, int data) { m_5898_(null, type, pos, data); }
}
