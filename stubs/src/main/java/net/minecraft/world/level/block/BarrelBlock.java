// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.BarrelBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

// A 27-slot loot container like the chest, facing any of six directions.
public class BarrelBlock extends BaseEntityBlock {
    /** FACING */
    public static final DirectionProperty f_49042_ = new DirectionProperty("facing", Direction.values());

    /**
     * Placement faces the opposite of the player's horizontal facing, so it never points up or
     * down, unlike Minecraft's barrel, which uses the nearest looking direction; it also keeps the
     * inherited INVISIBLE render shape, where Minecraft's barrel renders as MODEL.
     */
    public BarrelBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_49042_, Direction.NORTH).m_61124_(BlockStateProperties.f_61446_, false));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_49042_, BlockStateProperties.f_61446_);
    }

    /** getStateForPlacement */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_49042_, ctx.m_8125_().m_122424_()); }

    /** newBlockEntity */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }

    /** use */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ChestBlock.open(state, level, pos, player);
    }

    /** onRemove */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        ChestBlock.spill(state, level, pos, newState);
        super.m_6810_(state, level, pos, newState, moving);
    }
}
