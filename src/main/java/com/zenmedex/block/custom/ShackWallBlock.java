/*
 * Defines a wall panel block that can face any of the four horizontal directions, with its outline
 * and its collision both taken from one box per facing. The protected constructor builds the four
 * boxes from a depth in pixels, so subclasses such as RaiderGraffitiBlock (0.25) and TireWallBlock
 * (8) change only the thickness and keep placement, rotation and mirroring. FACING is registered
 * in m_7926_, and the constructor sets its default to NORTH.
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
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Full-height shack wall panel, 3 px thick like the ShackRoofBlock gables. When facing north the
 * panel sits at the back of the block, at z 13..16.
 */
public class ShackWallBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * These are per instance rather than static because each subclass passes its own depth.
     */
    private final VoxelShape northShape;
    private final VoxelShape southShape;
    private final VoxelShape eastShape;
    private final VoxelShape westShape;

    public ShackWallBlock(BlockBehaviour.Properties properties) {
        // A plain shack wall is 3 px thick.
        this(properties, 3.0D);
    }

    /**
     * A full-height panel {@code depth} px deep, standing at the back of the block.
     */
    protected ShackWallBlock(BlockBehaviour.Properties properties, double depth) {
        super(properties);
        // The panel always lies on the side opposite its facing. With depth 3: north covers z
        // 13..16, south z 0..3, east x 0..3 and west x 13..16.
        this.northShape = Block.m_49796_(0.0D, 0.0D, 16.0D - depth, 16.0D, 16.0D, 16.0D);
        this.southShape = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, depth);
        this.eastShape = Block.m_49796_(0.0D, 0.0D, 0.0D, depth, 16.0D, 16.0D);
        this.westShape = Block.m_49796_(16.0D - depth, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
        // Setting FACING here works only because m_7926_ has added it to the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Faces the opposite of the placer's horizontal direction, so the front is toward the
        // player.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    /**
     * Outline and collision share one box, so the player can walk through only what they can't
     * see; RaiderGraffitiBlock overrides the collision alone.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    /**
     * The default covers NORTH and any non-horizontal value.
     */
    private VoxelShape shapeForFacing(Direction facing) {
        // Each lookup returns one of the boxes built in the constructor; no shape is built per
        // call.
        return switch (facing) {
            case SOUTH -> southShape;
            case EAST -> eastShape;
            case WEST -> westShape;
            default -> northShape;
        };
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING turns, and the shape is looked up from it, so the box rotates along with the
        // block.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror becomes a rotation of the facing, and m_60717_ applies that rotation to the
        // state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
}
