/*
 * Implements a wall sign two blocks wide, made of a LEFT and a RIGHT half that share one facing.
 * Placement checks both spots and both supports and makes the clicked spot LEFT, and setPlacedBy
 * then adds the RIGHT half beside it. Each half stays only while the block behind it has a sturdy
 * face and the neighbour on its partner's side is a matching half; breaking either half on the
 * server also clears the other. The halves show a thin panel against the support but have no
 * collision.
 */
package com.zenmedex.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SlocumsJoeSignBlock extends HorizontalDirectionalBlock {
    /**
     * Points away from the wall; the support block sits one step the opposite way.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<SignPart> PART = EnumProperty.m_61587_("part", SignPart.class);

    /**
     * Quarter-pixel panels from y 3 to 14 pressed against the support: a north-facing sign hangs
     * on the block to its south, so its panel sits at z 15.75-16.
     */
    private static final VoxelShape NORTH_SHAPE =
            Block.m_49796_(0.0D, 3.0D, 15.75D, 16.0D, 14.0D, 16.0D);

    private static final VoxelShape SOUTH_SHAPE =
            Block.m_49796_(0.0D, 3.0D, 0.0D, 16.0D, 14.0D, 0.25D);

    private static final VoxelShape EAST_SHAPE =
            Block.m_49796_(0.0D, 3.0D, 0.0D, 0.25D, 14.0D, 16.0D);

    private static final VoxelShape WEST_SHAPE =
            Block.m_49796_(15.75D, 3.0D, 0.0D, 16.0D, 14.0D, 16.0D);

    public SlocumsJoeSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PART, SignPart.LEFT));
    }

    // The sign spans two blocks: the clicked one (left part) and its neighbour to the right
    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only a side face gives a wall to hang on; a top or bottom click returns null and nothing
        // is placed.
        Direction clickedFace = context.m_43719_();

        if (!clickedFace.m_122434_().m_122479_()) {
            return null;
        }

        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // Right as seen by someone facing the sign: for a sign facing north this is WEST.
        Direction signRight = getSignRightDirection(clickedFace);
        BlockPos rightPos = pos.m_121945_(signRight);

        // The right half's spot must accept replacement under this same placement context.
        if (!level.m_8055_(rightPos).m_60629_(context)) {
            return null;
        }

        // Both halves need a sturdy face behind them, the same test that canSurvive and
        // updateShape apply later.
        if (!canAttachTo(level, pos, clickedFace) || !canAttachTo(level, rightPos, clickedFace)) {
            return null;
        }

        return this.m_49966_()
                .m_61124_(FACING, clickedFace)
                .m_61124_(PART, SignPart.LEFT);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the server adds the partner, and only from a LEFT half; the partner copies this
        // state with PART switched, so its facing matches.
        if (!level.f_46443_ && state.m_61143_(PART) == SignPart.LEFT) {
            Direction signRight = getSignRightDirection(state.m_61143_(FACING));
            BlockPos rightPos = pos.m_121945_(signRight);

            level.m_7731_(rightPos, state.m_61124_(PART, SignPart.RIGHT), 3);
        }

        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.m_61143_(FACING);
        return canAttachTo(level, pos, facing);
    }

    private static boolean canAttachTo(LevelReader level, BlockPos pos, Direction facing) {
        // The support's face turned toward the sign is the one tested for sturdiness.
        BlockPos supportPos = pos.m_121945_(facing.m_122424_());
        return level.m_8055_(supportPos).m_60783_(level, supportPos, facing);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        Direction facing = state.m_61143_(FACING);
        SignPart part = state.m_61143_(PART);

        // A change on the support side that leaves no sturdy face turns this half into air.
        if (direction == facing.m_122424_() && !canAttachTo(level, currentPos, facing)) {
            return Blocks.f_50016_.m_49966_();
        }

        // LEFT looks for its partner to the right and RIGHT to the left; a change there that
        // leaves no matching half turns this half into air too, so the pair goes together.
        Direction otherDirection = part == SignPart.LEFT
                ? getSignRightDirection(facing)
                : getSignLeftDirection(facing);

        if (direction == otherDirection && !isMatchingOtherPart(state, neighborState)) {
            return Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    /**
     * Same block, same facing and the opposite part; two LEFT halves side by side don't count as a
     * pair.
     */
    private boolean isMatchingOtherPart(BlockState state, BlockState otherState) {
        return otherState.m_60734_() == this
                && otherState.m_61138_(FACING)
                && otherState.m_61138_(PART)
                && otherState.m_61143_(FACING) == state.m_61143_(FACING)
                && otherState.m_61143_(PART) != state.m_61143_(PART);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // On the server, breaking either half sets its partner to air directly, if the partner
        // still matches.
        if (!level.f_46443_) {
            BlockPos otherPos = getOtherPartPos(pos, state.m_61143_(FACING), state.m_61143_(PART));
            BlockState otherState = level.m_8055_(otherPos);

            if (isMatchingOtherPart(state, otherState)) {
                level.m_7731_(otherPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }

        super.m_5707_(level, pos, state, player);
    }

    private static BlockPos getOtherPartPos(BlockPos pos, Direction facing, SignPart part) {
        return part == SignPart.LEFT
                ? pos.m_121945_(getSignRightDirection(facing))
                : pos.m_121945_(getSignLeftDirection(facing));
    }

    /**
     * Counter-clockwise from the facing: NORTH gives WEST, EAST gives NORTH.
     */
    private static Direction getSignRightDirection(Direction facing) {
        return facing.m_122428_();
    }

    /**
     * The reverse turn: NORTH gives EAST, EAST gives SOUTH.
     */
    private static Direction getSignLeftDirection(Direction facing) {
        return facing.m_122427_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Outline only; the collision shape below is empty, so entities pass through the sign.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeForFacing(state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    private static VoxelShape shapeForFacing(Direction facing) {
        return switch (facing) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // The default arm covers NORTH, since FACING holds only horizontal values.
            default -> NORTH_SHAPE;
        };
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring turns the facing by the rotation the mirror gives it; PART is left as it is.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, PART);
    }

    /**
     * Which half a block is; at placement LEFT is the clicked spot and RIGHT the neighbour to its
     * right.
     */
    public enum SignPart implements StringRepresentable {
        LEFT("left"),
        RIGHT("right");

        private final String name;

        SignPart(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
