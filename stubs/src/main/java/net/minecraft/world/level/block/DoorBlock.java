// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.DoorBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

// Two halves; the upper half follows the lower half's FACING and OPEN through updateShape, and
// either half turns to air when its partner goes.
public class DoorBlock extends Block {
    private final BlockSetType type;

    /**
     * The state has only FACING, OPEN and HALF, with no HINGE or POWERED property and no reaction
     * to redstone, unlike Minecraft's door, which picks a hinge side on placement and opens or
     * closes with power.
     */
    public DoorBlock(Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
        m_49959_(f_49792_.m_61090_().m_61124_(f_61374_, Direction.NORTH).m_61124_(f_61446_, false)
                .m_61124_(f_61401_, DoubleBlockHalf.LOWER));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_61374_, f_61446_, f_61401_);
    }

    /** getStateForPlacement */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        if (pos.m_123342_() >= level.m_151558_() - 1 || !level.m_8055_(pos.m_7494_()).m_60629_(ctx)) return null;
        return m_49966_().m_61124_(f_61374_, ctx.m_8125_());
    }

    /** setPlacedBy */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        level.m_7731_(pos.m_7494_(), state.m_61124_(f_61401_, DoubleBlockHalf.UPPER), 3);
    }

    /** canSurvive */
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState b = level.m_8055_(below);
        return state.m_61143_(f_61401_) == DoubleBlockHalf.LOWER ? b.m_60783_(level, below, Direction.UP) : b.m_60713_(this);
    }

    /** updateShape */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        DoubleBlockHalf half = state.m_61143_(f_61401_);
        if (dir.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (dir == Direction.UP)) {
            return neighbour.m_60713_(this) && neighbour.m_61143_(f_61401_) != half
                    ? state.m_61124_(f_61374_, neighbour.m_61143_(f_61374_)).m_61124_(f_61446_, neighbour.m_61143_(f_61446_))
                    : Blocks.f_50016_.m_49966_();
        }
        return half == DoubleBlockHalf.LOWER && dir == Direction.DOWN && !state.m_60710_(level, pos)
                ? Blocks.f_50016_.m_49966_() : state;
    }

    /** use */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        boolean open = !state.m_61143_(f_61446_);
        level.m_7731_(pos, state.m_61124_(f_61446_, open), 10);
        // No game event is emitted here, unlike Minecraft, which sends a block open or close game
        // event along with the sound.
        level.m_5594_(player, pos, open ? type.doorOpen() : type.doorClose(), SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // Only the lower half drops the door.
    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        return state.m_61143_(f_61401_) == DoubleBlockHalf.LOWER ? super.getDrops(state, level, pos, blockEntity) : List.of();
    }
}
