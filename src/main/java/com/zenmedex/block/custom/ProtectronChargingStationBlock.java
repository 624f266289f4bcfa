/*
 * A two-block-tall station whose lower half holds the state and drives the logic, while the upper
 * half mirrors it. Placement writes the upper half and starts a 20-tick check loop. Each check, or
 * a click, opens the doors and spawns one protectron in front of the station, after which SPAWNED
 * stops further spawns. setStationState keeps OPEN, SPAWNED and FACING equal in both halves.
 * Neighbour updates and the break hook make sure neither half survives alone.
 */
package com.zenmedex.block.custom;

import com.zenmedex.entity.ProtectronEntity;
import com.zenmedex.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ProtectronChargingStationBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    /**
     * Set once a protectron has spawned; a station spawns at most one while this stays true.
     */
    public static final BooleanProperty SPAWNED = BooleanProperty.m_61465_("spawned");
    /**
     * Delay between proximity checks; the tick method re-arms itself with this value every run.
     */
    private static final int CHECK_INTERVAL_TICKS = 20;
    /**
     * Distance added to every side of the lower block's box, so the trigger area is 13 blocks
     * across and 13 tall, centred on that block.
     */
    private static final double PLAYER_TRIGGER_RANGE = 6.0D;

    public ProtectronChargingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(OPEN, false).m_61124_(SPAWNED, false));
    }

    /**
     * Returns null, which cancels placement, when the block at the top build row would leave no
     * room for the upper half or the block above can't be replaced. FACING is the opposite of the
     * placer's horizontal direction, so the front faces the player.
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();
        if (pos.m_123342_() >= level.m_151558_() - 1) {
            return null;
        }

        BlockPos above = pos.m_7494_();
        if (!level.m_8055_(above).m_60629_(context)) {
            return null;
        }

        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(OPEN, false)
                .m_61124_(SPAWNED, false);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only the server writes the upper half and schedules the first check, so the client
        // doesn't create blocks of its own.
        if (!level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
            level.m_186460_(pos, this, CHECK_INTERVAL_TICKS);
        }

        super.m_6402_(level, pos, state, placer, stack);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Re-arms the check loop only when the block really changes from another block.
        // setStationState rewrites this same block, and scheduling there would stack extra ticks.
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_ && state.m_61143_(HALF) == DoubleBlockHalf.LOWER && oldState.m_60734_() != this) {
            level.m_186460_(pos, this, CHECK_INTERVAL_TICKS);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Guard against a tick that fires after the block was replaced, or on an upper half.
        if (state.m_60734_() != this || state.m_61143_(HALF) != DoubleBlockHalf.LOWER) {
            return;
        }

        // Opens the doors, with sound, and re-reads the state so trySpawnProtectron sees the
        // stored FACING. The station never closes here; only a click closes it.
        if (hasNearbyPlayer(level, pos)) {
            boolean open = state.m_61143_(OPEN);
            boolean spawned = state.m_61143_(SPAWNED);

            if (!open) {
                setStationState(level, pos, true, spawned, true);
                state = level.m_8055_(pos);
            }

            // A spawn that fails, for example because every candidate spot is blocked, leaves
            // SPAWNED false, so the next check tries again.
            if (!spawned && trySpawnProtectron(level, pos, state)) {
                setStationState(level, pos, true, true, false);
            }
        }

        // Runs whether or not a player was found, which keeps the loop alive for as long as the
        // block exists.
        level.m_186460_(pos, this, CHECK_INTERVAL_TICKS);
    }

    private static boolean hasNearbyPlayer(ServerLevel level, BlockPos lowerPos) {
        AABB area = new AABB(lowerPos).m_82400_(PLAYER_TRIGGER_RANGE);
        // Spectators and creative-mode players don't count as nearby.
        List<Player> players = level.m_6443_(Player.class, area, player -> !player.m_5833_() && !player.m_7500_());
        return !players.isEmpty();
    }

    /**
     * Clicking either half toggles OPEN on the lower half and keeps SPAWNED. Opening a station
     * that has never spawned also tries a spawn at once. The client just reports success.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockPos lowerPos = getLowerPos(pos, state);
        BlockState lowerState = level.m_8055_(lowerPos);

        // Ignores a click on an upper half whose lower half is missing or foreign.
        if (lowerState.m_60734_() != this || !lowerState.m_61138_(HALF)
                || lowerState.m_61143_(HALF) != DoubleBlockHalf.LOWER) {
            return InteractionResult.CONSUME;
        }

        boolean newOpen = !lowerState.m_61143_(OPEN);
        boolean hasSpawned = lowerState.m_61143_(SPAWNED);
        setStationState(level, lowerPos, newOpen, hasSpawned, true);

        if (newOpen && !hasSpawned && level instanceof ServerLevel serverLevel) {
            BlockState latestState = level.m_8055_(lowerPos);
            if (trySpawnProtectron(serverLevel, lowerPos, latestState)) {
                setStationState(level, lowerPos, true, true, false);
            }
        }

        return InteractionResult.CONSUME;
    }

    /**
     * Writes the lower half first, then copies OPEN, SPAWNED and FACING into the upper half only
     * if a matching upper half is really there. The sound plays only on a real change, so the
     * follow-up call after a spawn (playSound false) and repeated opens stay silent.
     */
    private void setStationState(Level level, BlockPos lowerPos, boolean open, boolean spawned, boolean playSound) {
        BlockState lowerState = level.m_8055_(lowerPos);
        if (lowerState.m_60734_() != this || !lowerState.m_61138_(HALF) || lowerState.m_61143_(HALF) != DoubleBlockHalf.LOWER) {
            return;
        }

        boolean wasOpen = lowerState.m_61143_(OPEN);
        Direction facing = lowerState.m_61143_(FACING);

        BlockState newLowerState = lowerState.m_61124_(OPEN, open)
                .m_61124_(SPAWNED, spawned);
        level.m_7731_(lowerPos, newLowerState, 3);

        BlockPos upperPos = lowerPos.m_7494_();
        BlockState upperState = level.m_8055_(upperPos);
        if (upperState.m_60734_() == this && upperState.m_61138_(HALF)
                && upperState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            level.m_7731_(upperPos, upperState.m_61124_(FACING, facing)
                    .m_61124_(OPEN, open)
                    .m_61124_(SPAWNED, spawned), 3);
        }

        // Level events for the iron door open/close sounds
        if (playSound && open != wasOpen) {
            level.m_5898_(null, open ? 1005 : 1011, lowerPos, 0);
        }
    }

    private BlockPos getLowerPos(BlockPos pos, BlockState state) {
        if (state.m_61138_(HALF) && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            return pos.m_7495_();
        }
        return pos;
    }

    /**
     * Tries six spots in order: directly in front, front-right, front-left, then the same three
     * two blocks out. The first spot that passes canSpawnProtectronAt wins. The mob is centred in
     * that block and turned to face the station's front direction. If the entity type can't create
     * an instance, the method gives up without trying the remaining spots.
     */
    private static boolean trySpawnProtectron(ServerLevel level, BlockPos lowerPos, BlockState lowerState) {
        Direction facing = lowerState.m_61143_(FACING);
        Direction right = facing.m_122427_();
        Direction left = facing.m_122428_();
        BlockPos[] candidates = new BlockPos[] {
                lowerPos.m_121945_(facing),
                lowerPos.m_121945_(facing).m_121945_(right),
                lowerPos.m_121945_(facing).m_121945_(left),
                lowerPos.m_5484_(facing, 2),
                lowerPos.m_5484_(facing, 2).m_121945_(right),
                lowerPos.m_5484_(facing, 2).m_121945_(left)
        };

        for (BlockPos spawnPos : candidates) {
            if (!canSpawnProtectronAt(level, spawnPos)) {
                continue;
            }

            ProtectronEntity protectron = ModEntities.PROTECTRON.get().m_20615_(level);
            if (protectron == null) {
                return false;
            }
            protectron.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, facing.m_122435_(), 0.0F);
            protectron.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.SPAWNER, null, null);
            level.m_7967_(protectron);
            return true;
        }
        return false;
    }

    /**
     * A spot needs to be inside the world border, have air in its block and in the one above, and
     * have no collision inside a box 0.8 wide and 1.9 tall, inset 0.1 from the block's sides.
     */
    private static boolean canSpawnProtectronAt(ServerLevel level, BlockPos pos) {
        AABB spawnBox = new AABB(pos.m_123341_() + 0.1D, pos.m_123342_(), pos.m_123343_() + 0.1D,
                pos.m_123341_() + 0.9D, pos.m_123342_() + 1.9D, pos.m_123343_() + 0.9D);
        return level.m_6857_().m_61937_(pos)
                && level.m_8055_(pos).m_60795_()
                && level.m_8055_(pos.m_7494_()).m_60795_()
                && level.m_45772_(spawnBox);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);

        // Turning into air when the partner half disappears makes breaking or moving either half
        // remove the other.
        if (half == DoubleBlockHalf.LOWER && direction == Direction.UP && !isMatchingHalf(neighborState, DoubleBlockHalf.UPPER)) {
            return Blocks.f_50016_.m_49966_();
        }
        if (half == DoubleBlockHalf.UPPER && direction == Direction.DOWN && !isMatchingHalf(neighborState, DoubleBlockHalf.LOWER)) {
            return Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    private boolean isMatchingHalf(BlockState state, DoubleBlockHalf expectedHalf) {
        return state.m_60734_() == this && state.m_61138_(HALF) && state.m_61143_(HALF) == expectedHalf;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Breaking the upper half destroys the lower half with drops, unless the player is in
        // creative. Breaking the lower half destroys the upper half without drops.
        if (!level.f_46443_) {
            DoubleBlockHalf half = state.m_61143_(HALF);
            if (half == DoubleBlockHalf.UPPER) {
                BlockPos lowerPos = pos.m_7495_();
                BlockState lowerState = level.m_8055_(lowerPos);
                if (lowerState.m_60734_() == this && lowerState.m_61138_(HALF)
                        && lowerState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                    level.m_46953_(lowerPos, !player.m_7500_(), player);
                }
            } else {
                BlockPos upperPos = pos.m_7494_();
                BlockState upperState = level.m_8055_(upperPos);
                if (upperState.m_60734_() == this && upperState.m_61138_(HALF)
                        && upperState.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
                    level.m_46953_(upperPos, false, player);
                }
            }
        }

        super.m_5707_(level, pos, state, player);
    }

    /**
     * The shape is rebuilt from boxes on each call and depends on FACING, HALF and OPEN. The
     * collision shape below simply reuses it.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getShapeFor(state.m_61143_(FACING), state.m_61143_(HALF),
                state.m_61143_(OPEN));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    /**
     * Boxes are given in north-facing pixels (0–16). Closed, a front panel fills z 2–6. Open, that
     * panel is replaced by side panels at x 0–2 and 14–16, plus a low inner block on the lower
     * half.
     */
    private static VoxelShape getShapeFor(Direction facing, DoubleBlockHalf half, boolean open) {
        VoxelShape shape = Shapes.m_83040_();
        if (half == DoubleBlockHalf.LOWER) {
            shape = Shapes.m_83110_(shape, rotateBox(facing, 1.0D, 0.0D, 1.0D, 15.0D, 2.0D, 15.0D));
            shape = Shapes.m_83110_(shape, rotateBox(facing, 1.0D, 2.0D, 10.0D, 15.0D, 16.0D, 15.0D));
            if (open) {
                shape = Shapes.m_83110_(shape, rotateBox(facing, 0.0D, 2.0D, 4.0D, 2.0D, 16.0D, 13.0D));
                shape = Shapes.m_83110_(shape, rotateBox(facing, 14.0D, 2.0D, 4.0D, 16.0D, 16.0D, 13.0D));
                shape = Shapes.m_83110_(shape, rotateBox(facing, 3.0D, 2.0D, 3.0D, 13.0D, 7.0D, 10.0D));
            } else {
                shape = Shapes.m_83110_(shape, rotateBox(facing, 2.0D, 2.0D, 2.0D, 14.0D, 16.0D, 6.0D));
            }
        } else {
            shape = Shapes.m_83110_(shape, rotateBox(facing, 1.0D, 0.0D, 10.0D, 15.0D, 16.0D, 15.0D));
            shape = Shapes.m_83110_(shape, rotateBox(facing, 2.0D, 13.0D, 2.0D, 14.0D, 16.0D, 15.0D));
            if (open) {
                shape = Shapes.m_83110_(shape, rotateBox(facing, 0.0D, 0.0D, 4.0D, 2.0D, 13.0D, 13.0D));
                shape = Shapes.m_83110_(shape, rotateBox(facing, 14.0D, 0.0D, 4.0D, 16.0D, 13.0D, 13.0D));
            } else {
                shape = Shapes.m_83110_(shape, rotateBox(facing, 2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 6.0D));
            }
        }
        return shape;
    }

    // Rotates a box given in north-facing pixel coordinates to the given facing
    private static VoxelShape rotateBox(Direction facing, double x1, double y1, double z1,
                                        double x2, double y2, double z2) {
        return switch (facing) {
            case SOUTH -> Block.m_49796_(16.0D - x2, y1, 16.0D - z2, 16.0D - x1, y2, 16.0D - z1);
            case EAST -> Block.m_49796_(16.0D - z2, y1, x1, 16.0D - z1, y2, x2);
            case WEST -> Block.m_49796_(z1, y1, 16.0D - x2, z2, y2, 16.0D - x1);
            default -> Block.m_49796_(x1, y1, z1, x2, y2, z2);
        };
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property passed to m_61124_ in this class must be registered here, or setting it
        // throws.
        builder.m_61104_(FACING, HALF, OPEN, SPAWNED);
    }
}
