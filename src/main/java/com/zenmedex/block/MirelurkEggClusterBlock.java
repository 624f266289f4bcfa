/*
 * Nest block for Mirelurks that can be waterlogged and spawns them on random ticks. A tick does
 * nothing unless m_45924_ finds something within 30 blocks and MirelurkSpawnUtil reports water
 * within 5. The first qualifying tick tops up the nest's defenders and sets ACTIVATED. After that,
 * one tick in four may add hatchlings or an adult, up to caps counted in a 12-block radius. All
 * spawn positions come from findSpawnPos, and the two spawn helpers place, set up and add each
 * mob.
 */
package com.zenmedex.block;

import com.zenmedex.entity.MirelurkEntity;
import com.zenmedex.entity.MirelurkHatchlingEntity;
import com.zenmedex.registry.ModEntities;
import com.zenmedex.util.MirelurkSpawnUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MirelurkEggClusterBlock extends Block implements SimpleWaterloggedBlock {

    public static final DirectionProperty FACING      = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty   WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * ACTIVATED starts false in both the default and the placement state, and the shown code only
     * ever sets it to true.
     */
    public static final BooleanProperty   ACTIVATED   = BooleanProperty.m_61465_("activated");

    // Collision shape: low dome, spans from y=0 to y=5 px
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 5, 15);

    public MirelurkEggClusterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces NORTH, is dry and is not yet activated.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(ACTIVATED, false));
    }

    /**
     * Returns true for every state, so random ticks keep arriving after activation.
     */
    @Override
    public boolean m_6724_(BlockState state) { return true; }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // WATERLOGGED is true only if the fluid at the placement position has type
        // Fluids.f_76193_, the same fluid that m_5888_ reports and m_7417_ schedules. FACING is
        // m_122424_ of the context direction.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(ACTIVATED, false);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED)
                ? Fluids.f_76193_.m_76068_(false)
                : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                               LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While waterlogged, every neighbour update schedules a Fluids.f_76193_ tick here, using
        // that fluid's own delay, so the held fluid reacts to the change.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is done by turning FACING with the rotation that the mirror gives for it.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED, ACTIVATED);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The position tested is the block centre, for example (10.5, 64.5, -3.5) for a nest at
        // (10, 64, -4).
        if (level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 30, false) == null) return;
        if (!MirelurkSpawnUtil.isNearWater(level, pos, 5)) return;

        // Defenders are topped up before ACTIVATED is written, so this branch runs on one
        // qualifying tick and then never again for this block.
        if (!state.m_61143_(ACTIVATED)) {
            ensureInitialDefenders(level, pos, random);
            level.m_7731_(pos, state.m_61124_(ACTIVATED, true), 3);
        }

        // m_188503_(4) returns 0 to 3, so only a roll of 0, one tick in four, goes on to spawning.
        if (random.m_188503_(4) != 0) return;

        // A one-block box inflated by 12 on every side, so mobs are counted in a 25×25×25 cube.
        AABB area = new AABB(pos).m_82400_(12.0);
        int adults = level.m_45976_(MirelurkEntity.class, area).size();
        int hatchlings = level.m_45976_(MirelurkHatchlingEntity.class, area).size();
        // Spawning stops only when both caps are met. With 4 adults and 3 hatchlings the tick
        // continues, but only the hatchling branch can still spawn anything.
        if (adults >= 4 && hatchlings >= 6) return;

        // This position is used only for an adult. Hatchlings each search again, yet a null here
        // still stops both branches.
        BlockPos spawnPos = findSpawnPos(level, pos, random);
        if (spawnPos == null) return;

        // The hatchling branch wins 60% of the time while fewer than 6 hatchlings are near. If it
        // loses, or 6 are already near, an adult is tried, but only if fewer than 4 adults are
        // near.
        if (random.m_188501_() < 0.6f && hatchlings < 6) {
            // One or two hatchlings per successful roll, and each one whose position search fails
            // is simply skipped.
            int count = 1 + random.m_188503_(2);
            for (int i = 0; i < count; i++) {
                BlockPos hatchlingPos = findSpawnPos(level, pos, random);
                if (hatchlingPos != null) spawnHatchling(level, hatchlingPos);
            }
        } else if (adults < 4) {
            spawnAdult(level, spawnPos);
        }
    }

    /**
     * Counts in a 61-block cube around the nest and spawns enough to reach at least 1 adult and 2
     * hatchlings. With 0 adults and 1 hatchling it spawns one of each. A failed position search is
     * not retried, so fewer may appear.
     */
    private static void ensureInitialDefenders(ServerLevel level, BlockPos nestPos, RandomSource random) {
        AABB area = new AABB(nestPos).m_82400_(30.0);
        int adults = level.m_45976_(MirelurkEntity.class, area).size();
        int hatchlings = level.m_45976_(MirelurkHatchlingEntity.class, area).size();

        int adultsToSpawn = Math.max(0, 1 - adults);
        int hatchlingsToSpawn = Math.max(0, 2 - hatchlings);

        for (int i = 0; i < adultsToSpawn; i++) {
            BlockPos spawnPos = findSpawnPos(level, nestPos, random);
            if (spawnPos != null) spawnAdult(level, spawnPos);
        }
        for (int i = 0; i < hatchlingsToSpawn; i++) {
            BlockPos spawnPos = findSpawnPos(level, nestPos, random);
            if (spawnPos != null) spawnHatchling(level, spawnPos);
        }
    }

    /**
     * Makes up to 12 random attempts at the nest's own height and returns the first candidate that
     * passes every check, or null after 12 failures. Callers skip a spawn on null.
     */
    private static BlockPos findSpawnPos(ServerLevel level, BlockPos nestPos, RandomSource random) {
        for (int i = 0; i < 12; i++) {
            // Offsets are -3 to 3 on x and z, a 7×7 square that includes the nest column. For
            // example, rolls 0 and 6 give (-3, +3).
            BlockPos candidate = nestPos.m_7918_(random.m_188503_(7) - 3, 0, random.m_188503_(7) - 3);
            BlockPos below = candidate.m_7495_();
            // The block below must pass m_60783_ on its upper face, and the candidate must pass
            // its fluid check plus the m_60795_ check for both itself and the block above.
            if (level.m_8055_(below).m_60783_(level, below, Direction.UP)
                    && level.m_6425_(candidate).m_76178_()
                    && level.m_8055_(candidate).m_60795_()
                    && level.m_8055_(candidate.m_7494_()).m_60795_()) {
                return candidate;
            }
        }
        return null;
    }

    private static void spawnAdult(ServerLevel level, BlockPos pos) {
        MirelurkEntity mirelurk = ModEntities.MIRELURK.get().m_20615_(level);
        // If m_20615_ gives null, nothing is spawned and no error is raised.
        if (mirelurk == null) return;
        // The mob is centred on the block at the position's own y, with a random yaw from 0 to 360
        // and pitch 0.
        mirelurk.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360.0f, 0.0f);
        // m_6518_ runs with MobSpawnType.SPAWNER before m_7967_ adds the mob. spawnHatchling below
        // repeats these steps for the hatchling type.
        mirelurk.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWNER, null, null);
        level.m_7967_(mirelurk);
    }

    private static void spawnHatchling(ServerLevel level, BlockPos pos) {
        MirelurkHatchlingEntity hatchling = ModEntities.MIRELURK_HATCHLING.get().m_20615_(level);
        if (hatchling == null) return;
        hatchling.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360.0f, 0.0f);
        hatchling.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWNER, null, null);
        level.m_7967_(hatchling);
    }
}
