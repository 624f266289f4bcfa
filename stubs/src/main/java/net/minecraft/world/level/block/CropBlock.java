// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.CropBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

// Grows one stage on each random tick up to AGE 7; bone meal adds 2 to 5 stages.
public class CropBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(AGE); }

    /** getBaseSeedId */
    protected ItemLike m_6404_() { return this; }

    public boolean isMaxAge(BlockState state) { return state.m_61143_(AGE) >= 7; }

    public BlockState getStateForAge(int age) { return m_49966_().m_61124_(AGE, Math.min(age, 7)); }

    /** isRandomlyTicking */
    @Override
    public boolean m_6724_(BlockState state) { return !isMaxAge(state); }

    /** randomTick */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth ignores light and any chance roll, unlike Minecraft, whose crops need light level
        // 9 or more and advance on a random tick only by chance.
        if (!isMaxAge(state)) level.m_7731_(pos, getStateForAge(state.m_61143_(AGE) + 1), 2);
    }

    public void performBonemeal(ServerLevel level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, getStateForAge(state.m_61143_(AGE) + 2 + level.f_46441_.m_188503_(4)), 2);
    }

    // The seed item; a ripe crop gives 2 to 4.
    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        return List.of(new ItemStack(m_6404_().m_5456_(), isMaxAge(state) ? 2 + level.f_46441_.m_188503_(3) : 1));
    }
}
