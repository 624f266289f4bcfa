/*
 * Stacks one to six cinder blocks in a single cell that turns to face the player. Holding this
 * block's own item lets a click pass the replace check on an existing stack, and placement then
 * returns that same state with the count raised by one. Anywhere else a fresh state with a count
 * of 1 is made. The outline and collision shapes both come from makeShape, which picks a fixed
 * layout of boxes for the count. Each box is given for a north-facing block and turned by
 * rotateBox.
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CinderBlockBlock extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Number of cinder blocks in the stack, 1 to 6. It picks the layout in makeShape and is capped
     * at 6 by both placement and the replace check.
     */
    public static final IntegerProperty CINDER_BLOCKS = IntegerProperty.m_61631_("cinder_blocks", 1, 6);

    /**
     * Size of one cinder block in the 0–16 pixel units of a block. The boxes in makeShape sit on
     * layers at y 0 and y 3.5, which is exactly one CINDER_H up.
     */
    private static final double CINDER_W = 6.0;
    private static final double CINDER_H = 3.5;
    private static final double CINDER_D = 5.5;

    public CinderBlockBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(CINDER_BLOCKS, 1));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // A click the replace check let through lands on an existing stack, so that state is
        // returned with one more block. For example, 3 becomes 4, and the first block's facing is
        // kept.
        BlockState existing = ctx.m_43725_().m_8055_(ctx.m_8083_());
        if (existing.m_60713_(this)) {
            int current = existing.m_61143_(CINDER_BLOCKS);
            return existing.m_61124_(CINDER_BLOCKS, Math.min(6, current + 1));
        }
        // A new stack starts at one block, facing opposite the context's horizontal direction.
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_())
                .m_61124_(CINDER_BLOCKS, 1);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // A click only adds to the stack when the held item is this block's own, and a full stack
        // of 6 refuses, so a further click places a block in another cell.
        return context.m_43722_().m_150930_(this.m_5456_()) && (state.m_61143_(CINDER_BLOCKS) < 6);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return makeShape(state.m_61143_(CINDER_BLOCKS), state.m_61143_(FACING));
    }

    /**
     * Collision uses the same boxes as the outline, so entities meet each cinder block rather than
     * a full cube.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return makeShape(state.m_61143_(CINDER_BLOCKS), state.m_61143_(FACING));
    }

    private static VoxelShape makeShape(int blocks, Direction dir) {
        VoxelShape shape = Shapes.m_83040_();

        // Each call gets the low north-facing corner of one block. With a count of 2 the blocks
        // span x 2–8 and 8–14, side by side with no gap.
        switch(blocks) {
            case 1 -> {
                shape = addCinderShape(shape, dir, 5.0, 0, 5.2);
            }
            case 2 -> {
                shape = addCinderShape(shape, dir, 2.0, 0, 5.0);
                shape = addCinderShape(shape, dir, 8.0, 0, 5.4);
            }
            case 3 -> {
                shape = addCinderShape(shape, dir, 1.1, 0, 5.3);
                shape = addCinderShape(shape, dir, 8.9, 0, 4.8);
                shape = addCinderShape(shape, dir, 5.1, 3.5, 5.2);
            }
            case 4 -> {
                shape = addCinderShape(shape, dir, 1.0, 0, 5.6);
                shape = addCinderShape(shape, dir, 8.9, 0, 4.9);
                shape = addCinderShape(shape, dir, 1.8, 3.5, 4.8);
                shape = addCinderShape(shape, dir, 8.1, 3.5, 5.7);
            }
            case 5 -> {
                shape = addCinderShape(shape, dir, 0.7, 0, 5.9);
                shape = addCinderShape(shape, dir, 6.6, 0, 4.6);
                shape = addCinderShape(shape, dir, 9.8, 0, 8.8);
                shape = addCinderShape(shape, dir, 3.3, 3.5, 5.0);
                shape = addCinderShape(shape, dir, 8.2, 3.5, 6.2);
            }
            case 6 -> {
                shape = addCinderShape(shape, dir, 0.8, 0, 6.0);
                shape = addCinderShape(shape, dir, 5.8, 0, 4.8);
                shape = addCinderShape(shape, dir, 9.2, 0, 8.8);
                shape = addCinderShape(shape, dir, 2.0, 3.5, 5.0);
                shape = addCinderShape(shape, dir, 7.4, 3.5, 5.8);
                // The sixth block sits on a third level at y 7.0, two layers up. It is given by
                // its corners rather than through addCinderShape: 8.1 wide, 3.5 tall and 8.1 deep.
                shape = Shapes.m_83110_(shape, rotateBox(dir, 3.8, 7.0, 4.2, 11.9, 10.5, 12.3));
            }
            default -> {
                shape = addCinderShape(shape, dir, 0.8, 0, 6.0);
            }
        }
        return shape;
    }

    private static VoxelShape addCinderShape(VoxelShape existing, Direction dir, double x, double y, double z) {
        // The low corner 5.0, 0, 5.2 gives the box x 5.0–11.0, y 0–3.5, z 5.2–10.7 before it is
        // turned and unioned with the shape so far.
        return Shapes.m_83110_(existing, rotateBox(dir, x, y, z, x + CINDER_W, y + CINDER_H, z + CINDER_D));
    }

    // Turns a box given for a north-facing block to match the block's facing.
    private static VoxelShape rotateBox(Direction dir, double x1, double y1, double z1, double x2, double y2, double z2) {
        // Each case mirrors x and z about the centre or swaps them, and the height never changes.
        // The box x 5.0–11.0, z 5.2–10.7 becomes x 5.0–11.0, z 5.3–10.8 for south and x 5.3–10.8,
        // z 5.0–11.0 for east.
        return switch (dir) {
            case NORTH -> Block.m_49796_(x1, y1, z1, x2, y2, z2);
            case SOUTH -> Block.m_49796_(16.0 - x2, y1, 16.0 - z2, 16.0 - x1, y2, 16.0 - z1);
            case EAST  -> Block.m_49796_(16.0 - z2, y1, x1, 16.0 - z1, y2, x2);
            case WEST  -> Block.m_49796_(z1, y1, 16.0 - x2, z2, y2, 16.0 - x1);
            default -> Block.m_49796_(x1, y1, z1, x2, y2, z2);
        };
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only the facing turns; the shape follows because it is rebuilt from FACING on every
        // call.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here so that the default state set in the constructor
        // is valid.
        builder.m_61104_(FACING, CINDER_BLOCKS);
    }
}
