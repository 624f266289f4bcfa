/*
 * Gives a flat shack roof a horizontal facing, which is set at placement and follows rotation and
 * mirroring. The facing picks one of four prebuilt shapes, and the same shape serves as both
 * outline and collision, so the solid part matches the drawn box.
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

/**
 * Flat counterpart of ShackRoofBlock: a 2 px plate with a 1 px fall, high at z 0 when facing north
 * as the sloped roof is. The four shapes are built once when the class loads.
 */
public class ShackFlatRoofBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    private static final VoxelShape NORTH_SHAPE = makeShape(Direction.NORTH);
    private static final VoxelShape SOUTH_SHAPE = makeShape(Direction.SOUTH);
    private static final VoxelShape EAST_SHAPE = makeShape(Direction.EAST);
    private static final VoxelShape WEST_SHAPE = makeShape(Direction.WEST);

    public ShackFlatRoofBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING is already on the state here because m_7926_ added it while super built the state
        // definition; new roofs default to north.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Faces back toward the player placing it: a player looking east places a roof facing
        // west.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Collision reuses the outline shape, so players stand on the plate and its 1 px step
        // rather than on a full block.
        return shapeForFacing(state.m_61143_(FACING));
    }

    private static VoxelShape shapeForFacing(Direction facing) {
        return switch (facing) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // FACING only holds horizontal values, so this branch serves NORTH.
            default -> NORTH_SHAPE;
        };
    }

    /**
     * The front half spans y 1 to 3 and the back half y 0 to 2, given for north in pixels.
     */
    private static VoxelShape makeShape(Direction dir) {
        // For north, the two halves meet at z 8 with a 1 px step down; other facings get these
        // boxes turned by DestroyedTerminalBlock.rotateBox.
        return Shapes.m_83110_(DestroyedTerminalBlock.rotateBox(dir, 0.0, 1.0, 0.0, 16.0, 3.0, 8.0),
                DestroyedTerminalBlock.rotateBox(dir, 0.0, 0.0, 8.0, 16.0, 2.0, 16.0));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is applied as the rotation that mirror gives for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, FACING would not be on the state for the constructor and the shape lookups
        // to use.
        builder.m_61104_(FACING);
    }
}
