/*
 * A one-block sandbag wall with three stacked layers, each narrower than the one below, placed
 * along one side of the block and turned toward the placer. The four facing shapes are built once,
 * by turning the north shape, and are shared by the outline and collision queries.
 */
package com.zenmedex.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SandbagWallBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Pixel boxes along the north-facing back edge (z 10–16), stepping in by half a pixel per side
     * on each layer: 0–4, 4–8 and 8–12 high.
     */
    private static final VoxelShape NORTH_SHAPE = Shapes.m_83124_(
            Block.m_49796_(0.0D, 0.0D, 10.0D, 16.0D, 4.0D, 16.0D),
            Block.m_49796_(1.0D, 4.0D, 10.5D, 15.0D, 8.0D, 15.5D),
            Block.m_49796_(2.0D, 8.0D, 11.0D, 14.0D, 12.0D, 15.0D));

    private static final VoxelShape SOUTH_SHAPE = rotateShape(Direction.SOUTH, NORTH_SHAPE);
    private static final VoxelShape EAST_SHAPE = rotateShape(Direction.EAST, NORTH_SHAPE);
    private static final VoxelShape WEST_SHAPE = rotateShape(Direction.WEST, NORTH_SHAPE);

    public SandbagWallBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60918_(SoundType.f_56745_));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is the opposite of the placer's horizontal direction.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    private static VoxelShape shapeForFacing(Direction facing) {
        return switch (facing) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    /**
     * Each quarter turn maps every box from (minX, minZ, maxX, maxZ) to (1 − maxZ, minX, 1 − minZ,
     * maxX) in block units. The base box x 0–1, z 0.625–1 thus becomes x 0–0.375, z 0–1 after one
     * turn. The two-slot array is used because the lambda can't assign a local variable: slot 0
     * holds the current shape and slot 1 gathers the turned boxes.
     */
    private static VoxelShape rotateShape(Direction facing, VoxelShape shape) {
        if (facing == Direction.NORTH) {
            return shape;
        }

        VoxelShape[] buffer = new VoxelShape[] { shape, Shapes.m_83040_() };
        // Number of 90-degree turns from north
        int rotations = switch (facing) {
            case SOUTH -> 2;
            case EAST -> 1;
            case WEST -> 3;
            default -> 0;
        };

        for (int i = 0; i < rotations; i++) {
            buffer[0].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) ->
                    buffer[1] = Shapes.m_83110_(buffer[1], Shapes.m_83048_(1.0D - maxZ, minY, minX, 1.0D - minZ, maxY, maxX)));
            buffer[0] = buffer[1];
            buffer[1] = Shapes.m_83040_();
        }

        return buffer[0];
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
