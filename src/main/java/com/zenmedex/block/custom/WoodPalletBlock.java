/*
 * Defines a pallet block whose state holds a horizontal facing, a stack count from 1 to 4 and an
 * upright flag. Placing it either grows an existing flat stack by one or makes a fresh single
 * pallet, flat or upright depending on the clicked face. The replace check lets a matching item go
 * into a flat stack so that the growth path in placement can run. Both shape overrides return the
 * same helper, so the two shapes always agree: flat stacks grow taller with the count, while
 * upright pallets are a fixed slab against one side.
 */
package com.zenmedex.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WoodPalletBlock extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The count is capped at 4, and both placement and the replace check refuse to grow a stack
     * past it.
     */
    public static final IntegerProperty PALLETS = IntegerProperty.m_61631_(
            "pallets", 1, 4
    );
    public static final BooleanProperty VERTICAL = BooleanProperty.m_61465_("vertical");

    public WoodPalletBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults to a single flat pallet facing north, and placement overrides all three values.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PALLETS, 1)
                .m_61124_(VERTICAL, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // When the replace check accepted the click, this is the existing stack at that position.
        // Otherwise it is some other block and the first branch fails.
        BlockState state = context.m_43725_().m_8055_(context.m_8083_());
        // Clicking the top of a horizontal stack adds one more pallet to it
        if (state.m_60713_(this) && !state.m_61143_(VERTICAL) && state.m_61143_(PALLETS) < 4 && context.m_43719_() == Direction.UP) {
            return state.m_61124_(PALLETS, state.m_61143_(PALLETS) + 1);
        }
        // Whether the pallet is upright comes from the axis of the clicked face. The facing comes
        // from the clicked face for upright pallets and from the placer's direction for flat ones.
        // The count is reset to 1 because this is a new block, not an added pallet.
        boolean vertical = context.m_43719_().m_122434_().m_122479_();
        Direction facing = vertical ? context.m_43719_().m_122424_() : context.m_8125_().m_122424_();
        return this.m_49966_().m_61124_(FACING, facing).m_61124_(VERTICAL, vertical).m_61124_(PALLETS, 1);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // This must accept exactly the cases the first placement branch handles: a flat stack
        // below 4, the held item being this block's item, and a click on the top face. If it did
        // not, the click would place a new block beside the stack instead of merging into it.
        return !state.m_61143_(VERTICAL) && context.m_43722_().m_150930_(this.m_5456_()) && state.m_61143_(PALLETS) < 4 && context.m_43719_() == Direction.UP;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING turns, and the count and upright flag survive rotation.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the default state set in the
        // constructor would have nothing to set.
        builder.m_61104_(FACING, PALLETS, VERTICAL);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getPalletShape(state);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getPalletShape(state);
    }

    private static VoxelShape getPalletShape(BlockState state) {
        int count = state.m_61143_(PALLETS);
        boolean vertical = state.m_61143_(VERTICAL);
        Direction facing = state.m_61143_(FACING);

        if (!vertical) {
            // Each pallet adds 3 pixels of height: 1 gives 3, 3 gives 9 and 4 gives 12. While the
            // count stays at most 4, the cap of 14 is never reached.
            double height = 3 * count;
            return Block.m_49796_(1.0, 0.0, 1.0, 15.0, Math.min(14.0, height), 15.0);
        }

        VoxelShape shape;
        // Upright pallets are 15 high and 10 deep and ignore the count. SOUTH sits against z=16,
        // EAST against x=16, WEST against x=0 and the default (NORTH) against z=0, each inset 1
        // pixel on the other axis.
        switch (facing) {
            case SOUTH: {
                shape = Block.m_49796_(1.0, 0.0, 6.0, 15.0, 15.0, 16.0);
                break;
            }
            case EAST: {
                shape = Block.m_49796_(6.0, 0.0, 1.0, 16.0, 15.0, 15.0);
                break;
            }
            case WEST: {
                shape = Block.m_49796_(0.0, 0.0, 1.0, 10.0, 15.0, 15.0);
                break;
            }
            default: {
                shape = Block.m_49796_(1.0, 0.0, 0.0, 15.0, 15.0, 10.0);
                break;
            }
        }
        return shape;
    }
}
