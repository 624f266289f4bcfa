/*
 * A container block with four kinds, chosen at construction, that differ in placement, shape and
 * whether they span two cells. Medkit boxes face out of the clicked wall face, and the other kinds
 * face opposite the context's horizontal direction. A locker also fills the cell above, and
 * neighbour updates and removal keep its two halves linked. Only a lower or single cell gets a
 * LockedStorageBlockEntity; a server-side right-click finds it, through the lower half for
 * lockers, and opens its screen. Removing the block drops its contents, and each shape is written
 * for north and turned in quarter steps.
 */
package com.zenmedex.block.custom;

import com.zenmedex.blockentity.LockedStorageBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class LockedStorageBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Every kind carries HALF, but only lockers ever set UPPER; the other kinds stay LOWER.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /**
     * Picks the placement rule and the shape, and for LOCKER the two-cell behaviour.
     */
    public enum StorageShape {
        MEDKIT_BOX,
        TOOLBOX,
        LOCKER,
        SAFE
    }

    /**
     * Per-block settings fixed at construction and exposed through the getters. Of the three, this
     * class itself reads only storageShape.
     */
    private final int slots;
    private final String defaultLockDifficulty;
    private final StorageShape storageShape;

    public LockedStorageBlock(BlockBehaviour.Properties properties, int slots, String defaultLockDifficulty, StorageShape storageShape) {
        super(properties);
        this.slots = slots;
        this.defaultLockDifficulty = defaultLockDifficulty;
        this.storageShape = storageShape;
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    public int getSlots() {
        return slots;
    }

    public String getDefaultLockDifficulty() {
        return defaultLockDifficulty;
    }

    public StorageShape getStorageShape() {
        return storageShape;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        if (storageShape == StorageShape.MEDKIT_BOX) {
            // Medkit boxes hang on walls, so only horizontal faces are valid.
            Direction clickedFace = ctx.m_43719_();
            // Returning null cancels placement, so clicking the top or bottom of a block places
            // nothing. Otherwise the box faces out of the clicked face.
            if (!clickedFace.m_122434_().m_122479_()) return null;
            return this.m_49966_()
                    .m_61124_(FACING, clickedFace)
                    .m_61124_(HALF, DoubleBlockHalf.LOWER);
        }

        if (storageShape == StorageShape.LOCKER) {
            // Both checks below cancel placement. The first fires when the upper half would pass
            // the level's build limit: with a limit of 320, y 319 is refused. The second fires
            // when the cell above cannot be replaced by this placement.
            BlockPos pos = ctx.m_8083_();
            Level level = ctx.m_43725_();

            // Lockers are two blocks tall and need room for the upper half.
            if (pos.m_123342_() >= level.m_151558_() - 1) {
                return null;
            }
            if (!level.m_8055_(pos.m_7494_()).m_60629_(ctx)) {
                return null;
            }
        }

        // Kinds that pass the checks face opposite the context's horizontal direction. A locker's
        // upper half is added only after placement.
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_())
                .m_61124_(HALF, DoubleBlockHalf.LOWER);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the server, and only for a lower half, writes the upper half with the same facing.
        // Flag 3 updates neighbours and sends the change to clients, so clients never place it
        // themselves.
        if (storageShape == StorageShape.LOCKER && !level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
        }
        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // Each locker half checks only its partner's side. When the cell above a lower half, or
        // below an upper half, no longer holds the matching half of this block, the half returns
        // Blocks.f_50016_'s default state in its own place.
        if (storageShape == StorageShape.LOCKER) {
            DoubleBlockHalf half = state.m_61143_(HALF);
            if (half == DoubleBlockHalf.LOWER && direction == Direction.UP) {
                if (!isMatchingLockerHalf(neighborState, DoubleBlockHalf.UPPER)) {
                    return Blocks.f_50016_.m_49966_();
                }
            } else if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN) {
                if (!isMatchingLockerHalf(neighborState, DoubleBlockHalf.LOWER)) {
                    return Blocks.f_50016_.m_49966_();
                }
            }
        }
        return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    /**
     * True only for this same block instance carrying the expected half. A different block or a
     * mismatched half counts as no partner.
     */
    private boolean isMatchingLockerHalf(BlockState state, DoubleBlockHalf expectedHalf) {
        return state.m_60734_() == this
                && state.m_61138_(HALF)
                && state.m_61143_(HALF) == expectedHalf;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL makes the block's model render; BaseEntityBlock's default would leave it
        // invisible.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client answers SUCCESS at once and does nothing else; the server does the lookup and
        // opens the screen.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockPos entityPos = getContainerPos(state, pos);
        BlockEntity be = level.m_7702_(entityPos);

        // The screen opens only when a matching block entity exists and the player is a
        // ServerPlayer. The position is sent along so the client side can find the same block
        // entity, and CONSUME is returned either way.
        if (be instanceof LockedStorageBlockEntity storageEntity && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, storageEntity, entityPos);
        }
        return InteractionResult.CONSUME;
    }

    // The block entity of a locker lives in its lower half.
    private BlockPos getContainerPos(BlockState state, BlockPos clickedPos) {
        // Any other kind, or a locker's lower half, uses the clicked position itself.
        if (storageShape == StorageShape.LOCKER && state.m_61138_(HALF)) {
            if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                return clickedPos.m_7495_();
            }
        }
        return clickedPos;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The removal code runs only when the block itself changes, not when just a property such
        // as FACING does, so the contents survive state changes.
        if (state.m_60734_() != newState.m_60734_()) {
            if (storageShape == StorageShape.LOCKER && state.m_61138_(HALF)) {
                DoubleBlockHalf half = state.m_61143_(HALF);
                // Only the server runs the locker handling. A lower half drops its contents,
                // notifies neighbours and clears the upper half with flag 3. An upper half breaks
                // the lower half with drops, and that removal runs this method again for the lower
                // half, dropping the contents.
                if (!level.f_46443_) {
                    if (half == DoubleBlockHalf.LOWER) {
                        BlockEntity be = level.m_7702_(pos);
                        if (be instanceof LockedStorageBlockEntity storageEntity) {
                            Containers.m_19002_(level, pos, storageEntity);
                            level.m_46717_(pos, this);
                        }
                        BlockPos upperPos = pos.m_7494_();
                        BlockState upperState = level.m_8055_(upperPos);
                        if (upperState.m_60734_() == this && upperState.m_61138_(HALF) && upperState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                            level.m_7731_(upperPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    } else {
                        BlockPos lowerPos = pos.m_7495_();
                        BlockState lowerState = level.m_8055_(lowerPos);
                        if (lowerState.m_60734_() == this && lowerState.m_61138_(HALF) && lowerState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                            level.m_46961_(lowerPos, true);
                        }
                    }
                }
                // Both halves still call the superclass, then return so they skip the single-cell
                // code below.
                super.m_6810_(state, level, pos, newState, isMoving);
                return;
            }

            // Single-cell kinds drop their stored items at their own position and notify
            // neighbours before the superclass runs.
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof LockedStorageBlockEntity storageEntity) {
                Containers.m_19002_(level, pos, storageEntity);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // An upper half gets no block entity; its container is the lower half's, which
        // getContainerPos reaches.
        if (storageShape == StorageShape.LOCKER && state.m_61138_(HALF) && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return null;
        }
        return new LockedStorageBlockEntity(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return getShapeFor(state, state.m_61143_(FACING));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Collision delegates to the outline, so both always match.
        return m_5940_(state, level, pos, ctx);
    }

    /**
     * Each kind is one or two boxes in 0–16 units for a north facing. The medkit box sits at z
     * 13–16, against the cell's south edge, which for a north facing is the wall that was clicked.
     * Both locker halves use the same full-height box.
     */
    private VoxelShape getShapeFor(BlockState state, Direction dir) {
        return switch (storageShape) {
            case MEDKIT_BOX -> rotateShape(dir, Block.m_49796_(2, 4, 13, 14, 14, 16));
            case TOOLBOX -> Shapes.m_83110_(rotateShape(dir, Block.m_49796_(1, 0, 4, 15, 7, 12)),
                    rotateShape(dir, Block.m_49796_(4, 7, 6, 12, 10, 10)));
            case LOCKER -> rotateShape(dir, Block.m_49796_(2, 0, 1, 14, 16, 15));
            case SAFE -> rotateShape(dir, Block.m_49796_(1, 0, 1, 15, 14, 15));
        };
    }

    // Rotates a north-facing shape clockwise in quarter turns until it matches the facing.
    private static VoxelShape rotateShape(Direction dir, VoxelShape shape) {
        if (dir == Direction.NORTH) return shape;
        // Boxes are visited through a callback, which cannot assign locals. So the shape being
        // read and the shape being built live in a two-slot array.
        VoxelShape[] buffer = new VoxelShape[]{shape, Shapes.m_83040_()};
        int rotations = switch (dir) {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
        for (int i = 0; i < rotations; i++) {
            // Each box, in 0–1 units, maps (x, z) to (1 − z, x). The medkit box x 0.125–0.875, z
            // 0.8125–1 becomes x 0–0.1875, z 0.125–0.875 after one turn, which puts it against the
            // west edge for an east facing.
            buffer[0].m_83286_((x1, y1, z1, x2, y2, z2) ->
                buffer[1] = Shapes.m_83110_(buffer[1], Shapes.m_83048_(1.0 - z2, y1, x1, 1.0 - z1, y2, x2)));
            // The turned result feeds the next turn and the build slot is emptied. So south takes
            // two turns and west three.
            buffer[0] = buffer[1];
            buffer[1] = Shapes.m_83040_();
        }
        return buffer[0];
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING turns; HALF stays, so a locker keeps its two halves.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring turns the state by the rotation that the mirror gives for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // HALF is registered for every kind, since the constructor's default state sets it.
        builder.m_61104_(FACING, HALF);
    }
}
