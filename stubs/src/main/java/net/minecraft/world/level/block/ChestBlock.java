// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.ChestBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

// A 27-slot loot container; use opens its menu, removal spills it. TYPE is kept as set (no pairing).
public class ChestBlock extends BaseEntityBlock {
    /** FACING */
    public static final DirectionProperty f_51478_ = BlockStateProperties.f_61374_;
    /** TYPE */
    public static final EnumProperty<ChestType> f_51479_ = EnumProperty.m_61587_("type", ChestType.class);

    /**
     * The chest has no WATERLOGGED property and keeps the inherited INVISIBLE render shape, unlike
     * Minecraft's chest, which is waterloggable and renders as ENTITYBLOCK_ANIMATED.
     */
    public ChestBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_51478_, Direction.NORTH).m_61124_(f_51479_, ChestType.SINGLE));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51478_, f_51479_); }

    /** getStateForPlacement */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_51478_, ctx.m_8125_().m_122424_()); }

    /** newBlockEntity */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }

    /** use */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return open(state, level, pos, player);
    }

    /** onRemove */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        spill(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, moving);
    }

    static InteractionResult open(BlockState state, Level level, BlockPos pos, Player player) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        MenuProvider provider = state.m_60750_(level, pos);
        if (provider != null) player.m_5893_(provider);
        return InteractionResult.CONSUME;
    }

    static void spill(BlockState state, Level level, BlockPos pos, BlockState newState) {
        if (!newState.m_60713_(state.m_60734_()) && level.m_7702_(pos) instanceof Container c) Containers.m_19002_(level, pos, c);
    }
}
