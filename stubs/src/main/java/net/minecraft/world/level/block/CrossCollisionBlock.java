// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.CrossCollisionBlock: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

// A post with arms to the connected horizontal sides (panes, bars, fences); waterloggable.
public class CrossCollisionBlock extends Block implements SimpleWaterloggedBlock {
    private static final Direction[] SIDES = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
    private final double post;

    /**
     * The class defines no separate collision shape, so collision relies on whatever the base
     * class gives, unlike Minecraft's CrossCollisionBlock, which builds its own collision boxes,
     * 24 pixels tall for fences.
     */
    protected CrossCollisionBlock(double postHalfWidth, Properties properties) {
        super(properties);
        post = postHalfWidth;
        m_49959_(f_49792_.m_61090_().m_61124_(f_61368_, false).m_61124_(f_61369_, false)
                .m_61124_(f_61370_, false).m_61124_(f_61371_, false).m_61124_(f_61362_, false));
    }

    static BooleanProperty side(Direction d) {
        return switch (d) { case NORTH -> f_61368_; case EAST -> f_61369_; case SOUTH -> f_61370_; default -> f_61371_; };
    }

    // Whether this block reaches out to a neighbour (sturdy: its facing side is a full face).
    protected boolean connectsTo(BlockState neighbour, boolean sturdy) { return sturdy; }

    private boolean connects(BlockGetter level, BlockPos pos, Direction d) {
        BlockPos n = pos.m_121945_(d);
        BlockState ns = level.m_8055_(n);
        return connectsTo(ns, ns.m_60783_(level, n, d.m_122424_()));
    }

    /** createBlockStateDefinition */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_61368_, f_61369_, f_61370_, f_61371_, f_61362_);
    }

    /** getStateForPlacement */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        BlockState s = m_49966_().m_61124_(f_61362_, level.m_6425_(pos).m_76152_() == Fluids.f_76193_);
        for (Direction d : SIDES) s = s.m_61124_(side(d), connects(level, pos, d));
        return s;
    }

    /** updateShape */
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.m_61143_(f_61362_)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return dir.m_122434_().m_122479_()
                ? state.m_61124_(side(dir), connectsTo(neighbour, neighbour.m_60783_(level, neighbourPos, dir.m_122424_())))
                : super.m_7417_(state, dir, neighbour, level, pos, neighbourPos);
    }

    /** getFluidState */
    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_61362_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /** getShape */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        double a = 8 - post, b = 8 + post;
        VoxelShape shape = m_49796_(a, 0, a, b, 16, b);
        if (state.m_61143_(f_61368_)) shape = Shapes.m_83110_(shape, m_49796_(a, 0, 0, b, 16, a));
        if (state.m_61143_(f_61369_)) shape = Shapes.m_83110_(shape, m_49796_(b, 0, a, 16, 16, b));
        if (state.m_61143_(f_61370_)) shape = Shapes.m_83110_(shape, m_49796_(a, 0, b, b, 16, 16));
        if (state.m_61143_(f_61371_)) shape = Shapes.m_83110_(shape, m_49796_(0, 0, a, a, 16, b));
        return shape;
    }
}
