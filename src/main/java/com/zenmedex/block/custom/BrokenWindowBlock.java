/*
 * A bar-style pane whose extra state records its plane (AXIS X or Z) and six flags for shards up,
 * down and to the four sides. The axis comes from neighbouring supports when only one direction
 * pair has them; otherwise it falls back to the placer's view, the replaced glass pane's
 * connections, or X. applyShardConnections then sets every flag from the current neighbours, and
 * m_7417_ refreshes one flag each time a neighbour changes. Entities pass through it, and living
 * ones take periodic damage on the server.
 */
package com.zenmedex.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BrokenWindowBlock extends IronBarsBlock {
    /**
     * X means the pane runs east–west and can show east/west shards; Z means north–south.
     */
    public static final EnumProperty<PaneAxis> AXIS = EnumProperty.m_61587_("axis", PaneAxis.class);
    public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
    public static final BooleanProperty DOWN = BooleanProperty.m_61465_("down");
    /**
     * Only the side pair matching AXIS can ever be true; the other pair is forced false.
     */
    public static final BooleanProperty SHARD_NORTH = BooleanProperty.m_61465_("shard_north");
    public static final BooleanProperty SHARD_EAST = BooleanProperty.m_61465_("shard_east");
    public static final BooleanProperty SHARD_SOUTH = BooleanProperty.m_61465_("shard_south");
    public static final BooleanProperty SHARD_WEST = BooleanProperty.m_61465_("shard_west");

    public BrokenWindowBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_()
                        .m_61124_(AXIS, PaneAxis.X)
                        .m_61124_(UP, false)
                        .m_61124_(DOWN, false)
                        .m_61124_(SHARD_NORTH, false)
                        .m_61124_(SHARD_EAST, false)
                        .m_61124_(SHARD_SOUTH, false)
                        .m_61124_(SHARD_WEST, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // super's placement state keeps its inherited connections; the inferred axis and the shard
        // flags are layered on top.
        BlockState state = super.m_5573_(context).m_61124_(AXIS, this.inferAxisFromPlacement(context));
        return this.applyShardConnections(state, context.m_43725_(), context.m_8083_());
    }

    public BlockState getStateForBrokenGlassPane(BlockState newState, BlockGetter level, BlockPos pos, BlockState oldGlassPaneState) {
        // The axis comes from the old pane's side connections rather than from neighbours, then
        // all shard flags are recomputed at pos.
        return this.applyShardConnections(newState.m_61124_(AXIS, this.inferAxisFromGlassPane(oldGlassPaneState)), level, pos);
    }

    public BlockState getStateForWorld(BlockState state, BlockGetter level, BlockPos pos) {
        // When supports are ambiguous the axis falls back to X.
        return this.applyShardConnections(state.m_61124_(AXIS, this.inferAxisFromNeighbors(level, pos, PaneAxis.X)), level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // super updates the inherited properties first. Then only the flag for the changed
        // direction is recomputed, and the axis itself is never re-inferred here.
        BlockState updatedState = super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
        PaneAxis axis = updatedState.m_61143_(AXIS);
        return switch (direction) {
            case UP -> updatedState.m_61124_(UP, this.connectsShardTo(neighborState, level, neighborPos, direction));
            case DOWN -> updatedState.m_61124_(DOWN, this.connectsShardTo(neighborState, level, neighborPos, direction));
            case NORTH -> updatedState.m_61124_(SHARD_NORTH, axis == PaneAxis.Z && this.connectsShardTo(neighborState, level, neighborPos, direction));
            case SOUTH -> updatedState.m_61124_(SHARD_SOUTH, axis == PaneAxis.Z && this.connectsShardTo(neighborState, level, neighborPos, direction));
            case EAST -> updatedState.m_61124_(SHARD_EAST, axis == PaneAxis.X && this.connectsShardTo(neighborState, level, neighborPos, direction));
            case WEST -> updatedState.m_61124_(SHARD_WEST, axis == PaneAxis.X && this.connectsShardTo(neighborState, level, neighborPos, direction));
        };
    }

    private BlockState applyShardConnections(BlockState state, BlockGetter level, BlockPos pos) {
        PaneAxis axis = state.m_61143_(AXIS);
        // Off-axis sides are set false without even reading the neighbour's state.
        boolean northShard = axis == PaneAxis.Z && this.connectsShardTo(level.m_8055_(pos.m_122012_()), level, pos.m_122012_(), Direction.NORTH);
        boolean southShard = axis == PaneAxis.Z && this.connectsShardTo(level.m_8055_(pos.m_122019_()), level, pos.m_122019_(), Direction.SOUTH);
        boolean eastShard = axis == PaneAxis.X && this.connectsShardTo(level.m_8055_(pos.m_122029_()), level, pos.m_122029_(), Direction.EAST);
        boolean westShard = axis == PaneAxis.X && this.connectsShardTo(level.m_8055_(pos.m_122024_()), level, pos.m_122024_(), Direction.WEST);
        return state.m_61124_(UP, this.connectsShardTo(level.m_8055_(pos.m_7494_()), level, pos.m_7494_(), Direction.UP))
                .m_61124_(DOWN, this.connectsShardTo(level.m_8055_(pos.m_7495_()), level, pos.m_7495_(), Direction.DOWN))
                .m_61124_(SHARD_NORTH, northShard)
                .m_61124_(SHARD_EAST, eastShard)
                .m_61124_(SHARD_SOUTH, southShard)
                .m_61124_(SHARD_WEST, westShard);
    }

    private boolean connectsShardTo(BlockState neighborState, BlockGetter level, BlockPos neighborPos, Direction direction) {
        // Another broken window never counts, so two neighbouring ones show no shard between them.
        // Blocks.f_50185_ always counts, and any other block counts when m_60783_ holds for its
        // face pointing back toward this block.
        if (neighborState.m_60713_(this)) return false;
        return neighborState.m_60713_(Blocks.f_50185_) || neighborState.m_60783_(level, neighborPos, direction.m_122424_());
    }

    private PaneAxis inferAxisFromPlacement(BlockPlaceContext context) {
        // A null fallback lets an ambiguous result be detected. The look axis then decides:
        // looking along Z gives X, so the pane spans across the view. A player facing north with
        // no supports gets X.
        PaneAxis fromNeighbors = this.inferAxisFromNeighbors(context.m_43725_(), context.m_8083_(), null);
        if (fromNeighbors != null) return fromNeighbors;
        Direction.Axis lookAxis = context.m_8125_().m_122434_();
        return lookAxis == Direction.Axis.Z ? PaneAxis.X : PaneAxis.Z;
    }

    private PaneAxis inferAxisFromNeighbors(BlockGetter level, BlockPos pos, PaneAxis fallback) {
        boolean eastWest = this.isAxisSupport(level, pos.m_122029_(), Direction.EAST) || this.isAxisSupport(level, pos.m_122024_(), Direction.WEST);
        boolean northSouth = this.isAxisSupport(level, pos.m_122012_(), Direction.NORTH) || this.isAxisSupport(level, pos.m_122019_(), Direction.SOUTH);
        // A support on one pair only picks that axis. For example, a support only to the west
        // gives X, while supports on both pairs or on neither give the fallback.
        if (eastWest && !northSouth) return PaneAxis.X;
        if (northSouth && !eastWest) return PaneAxis.Z;
        return fallback;
    }

    /**
     * The same test as connectsShardTo, except that it reads the neighbour state itself.
     */
    private boolean isAxisSupport(BlockGetter level, BlockPos neighborPos, Direction direction) {
        BlockState neighborState = level.m_8055_(neighborPos);
        if (neighborState.m_60713_(this)) return false;
        return neighborState.m_60713_(Blocks.f_50185_) || neighborState.m_60783_(level, neighborPos, direction.m_122424_());
    }

    private PaneAxis inferAxisFromGlassPane(BlockState glassPaneState) {
        // m_61138_ guards against states without these properties, which count as unconnected. A
        // pane connected on both pairs or on none yields X.
        boolean east = glassPaneState.m_61138_(BlockStateProperties.f_61369_) && glassPaneState.m_61143_(BlockStateProperties.f_61369_);
        boolean west = glassPaneState.m_61138_(BlockStateProperties.f_61371_) && glassPaneState.m_61143_(BlockStateProperties.f_61371_);
        boolean north = glassPaneState.m_61138_(BlockStateProperties.f_61368_) && glassPaneState.m_61143_(BlockStateProperties.f_61368_);
        boolean south = glassPaneState.m_61138_(BlockStateProperties.f_61370_) && glassPaneState.m_61143_(BlockStateProperties.f_61370_);
        boolean eastWest = east || west;
        boolean northSouth = north || south;
        if (eastWest && !northSouth) return PaneAxis.X;
        if (northSouth && !eastWest) return PaneAxis.Z;
        return PaneAxis.X;
    }

    /**
     * An empty collision shape lets entities move into the block, which is what lets m_7892_ run
     * for them.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Damage is 1.0, applied only on the server to living entities whose tick count is a
        // multiple of 10, so counts 10, 20 and 30 hit while 11 to 19 do not.
        if (!level.f_46443_ && entity instanceof LivingEntity living && living.f_19797_ % 10 == 0) {
            entity.m_6469_(level.m_269111_().m_269325_(), 1.0F);
        }
        super.m_7892_(state, level, pos, entity);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super's properties are kept because m_5573_ and m_7417_ still rely on super to set them.
        super.m_7926_(builder);
        builder.m_61104_(AXIS, UP, DOWN, SHARD_NORTH, SHARD_EAST, SHARD_SOUTH, SHARD_WEST);
    }

    /**
     * The serialized names are "x" and "z".
     */
    public enum PaneAxis implements StringRepresentable {
        X("x"),
        Z("z");

        private final String name;
        PaneAxis(String name) { this.name = name; }
        public String m_7912_() { return this.name; }
    }
}
