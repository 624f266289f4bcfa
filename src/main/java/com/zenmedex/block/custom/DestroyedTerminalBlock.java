/*
 * Gives a horizontally facing block a fixed outline of four boxes, which also serves as its
 * collision shape. Placement only sets the facing, opposite the context's horizontal direction.
 * makeShape lays the boxes out as for a north-facing block and turns each one with rotateBox.
 * Rotation and mirroring therefore only need to change FACING.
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DestroyedTerminalBlock extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public DestroyedTerminalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return makeShape(state.m_61143_(FACING));
    }

    /**
     * Collision reuses the outline boxes.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return makeShape(state.m_61143_(FACING));
    }

    /**
     * Unions four boxes in 0–16 pixel units: a base 4 high, a body from y 4 to 13, a smaller piece
     * on top reaching y 15, and a side piece over the base at x 10–15.
     */
    private static VoxelShape makeShape(Direction dir) {
        VoxelShape shape = Shapes.m_83040_();

        // Facing south, this base becomes x 1–15, z 2–13. Facing east, it becomes x 2–13, z 1–15.
        shape = Shapes.m_83110_(shape, rotateBox(dir, 1.0, 0.0, 3.0, 15.0, 4.0, 14.0));

        shape = Shapes.m_83110_(shape, rotateBox(dir, 3.0, 4.0, 6.0, 13.0, 13.0, 13.0));

        shape = Shapes.m_83110_(shape, rotateBox(dir, 4.0, 13.0, 7.0, 10.0, 15.0, 12.0));

        shape = Shapes.m_83110_(shape, rotateBox(dir, 10.0, 4.0, 4.0, 15.0, 8.0, 8.0));

        return shape;
    }

    // Turns a box given for a north-facing block to match the block's facing.
    static VoxelShape rotateBox(Direction dir, double x1, double y1, double z1, double x2, double y2, double z2) {
        // East and west swap x with z and flip one of them through 16 minus the value. South flips
        // both x and z, and any other direction keeps the box as given.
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
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring turns the state by the rotation that the mirror gives for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is the only property, so each horizontal direction has exactly one state.
        builder.m_61104_(FACING);
    }
}
