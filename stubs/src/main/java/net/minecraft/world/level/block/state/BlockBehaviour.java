// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockBehaviour: plain, written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL = Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** asItem */
    public abstract Item m_5456_();

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** getShape (a block without collision has no outline unless it says so) */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The public getShape gives the full cube whether or not the block has collision; this
        // stub gives an empty outline to a block without collision.
        return properties.hasCollision ? FULL : Shapes.m_83040_();
    }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return properties.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    /** onRemove: drops the block entity when the block changes */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.hasBlockEntity() && !newState.m_60713_(state.m_60734_())) level.removeBlockEntity(pos);
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}

    /** tick (scheduled) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return properties.randomTicks; }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** canBeReplaced(state, context) */
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        return properties.replaceable && (ctx.m_43722_().m_41619_() || !ctx.m_43722_().m_150930_(m_5456_()));
    }

    /** getMenuProvider */
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    public static class Properties implements Cloneable {
        /**
         * Only these flags and the sound are stored; strength, map colour and the correct-tool
         * requirement are accepted and dropped, which the public Properties keeps for mining time,
         * explosion resistance, map colour and drops.
         */
        public boolean hasCollision = true, canOcclude = true, randomTicks, replaceable, isAir;
        public SoundType soundType = SoundType.f_56742_;

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            try {
                return (Properties) block.properties.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }

        /** noCollission */
        public Properties m_60910_() { hasCollision = canOcclude = false; return this; }

        /** randomTicks */
        public Properties m_60977_() { randomTicks = true; return this; }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { return this; }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroy, float resistance) { return this; }

        /** strength */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /** sound */
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        /** mapColor */
        public Properties m_284180_(MapColor color) { return this; }

        public Properties replaceable() { replaceable = true; return this; }

        /**
         * Also sets replaceable here; the public air() sets only the air flag.
         */
        public Properties air() { isAir = replaceable = true; return this; }
    }
}
