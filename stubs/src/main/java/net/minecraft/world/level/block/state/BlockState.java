// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockState: plain, written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.StringJoiner;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// One interned combination of a block's property values; the callbacks pass through to the Block.
public class BlockState {
    private static int nextId;
    private final Block owner;
    private final StateDefinition<Block, BlockState> definition;
    private final int index;
    public final int id = nextId++;

    public BlockState(Block owner, StateDefinition<Block, BlockState> definition, int index) {
        this.owner = owner;
        this.definition = definition;
        this.index = index;
    }

    /** getBlock */
    public Block m_60734_() { return owner; }

    /** is(Block) */
    public boolean m_60713_(Block block) { return owner == block; }

    /** hasProperty */
    public boolean m_61138_(Property<?> p) { return definition.indexOf(p) >= 0; }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> p) { return definition.value(index, p); }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        return definition.with(index, p, value);
    }

    /** isAir */
    public boolean m_60795_() { return owner.properties.isAir; }

    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }

    /**
     * Reads the block's properties and ignores the arguments, whereas Forge asks the block's own
     * getSoundType, which a block may override per state or position.
     */
    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return owner.properties.soundType; }

    /** isSolidRender */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return owner.properties.canOcclude && covers(m_60808_(level, pos), null);
    }

    /** isFaceSturdy */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return covers(m_60808_(level, pos), face);
    }

    // Whether one box of the shape fills the whole face (or, for null, the whole block).
    private static boolean covers(VoxelShape shape, Direction face) {
        // A face counts only when one single box spans it, unlike the public isFaceSturdy, which
        // tests the merged shape: for the east face, boxes 0..1 x 0..1 x 0..0.5 and 0..1 x 0..1 x
        // 0.5..1 each fail on z, so together they still give false here.
        int axis = face == null ? -1 : switch (face) { case WEST, EAST -> 0; case DOWN, UP -> 1; default -> 2; };
        boolean positive = face == Direction.EAST || face == Direction.UP || face == Direction.SOUTH;
        boolean[] found = {false};
        shape.m_83286_((x1, y1, z1, x2, y2, z2) -> {
            double[] lo = {x1, y1, z1}, hi = {x2, y2, z2};
            boolean ok = true;
            for (int i = 0; i < 3; i++) {
                boolean low = lo[i] <= 1.0E-7, high = hi[i] >= 1 - 1.0E-7;
                ok &= i != axis ? low && high : positive ? high : low;
            }
            found[0] |= ok;
        });
        return found[0];
    }

    /** canBeReplaced(context) */
    public boolean m_60629_(BlockPlaceContext ctx) { return owner.m_6864_(this, ctx); }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    /** rotate */
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    /** getMenuProvider */
    public MenuProvider m_60750_(Level level, BlockPos pos) { return owner.m_7246_(this, level, pos); }

    /** getShape */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.EMPTY); }

    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.EMPTY); }

    /** getFluidState */
    public FluidState m_60819_() { return owner.m_5888_(this); }

    /** isRandomlyTicking */
    public boolean m_60823_() { return owner.m_6724_(this); }

    /** updateShape */
    public BlockState m_60728_(Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return owner.m_7417_(this, dir, neighbour, level, pos, neighbourPos);
    }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** onRemove */
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) {
        owner.m_6810_(this, level, pos, newState, moving);
    }

    /** onPlace */
    public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean moving) {
        owner.m_6807_(this, level, pos, oldState, moving);
    }

    /** tick */
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213897_(this, level, pos, random); }

    /** randomTick */
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); }

    @Override
    public String toString() {
        // A block with no properties prints as owner[] here, while the public toString leaves the
        // brackets out.
        StringJoiner j = new StringJoiner(",", owner + "[", "]");
        for (Property<?> p : definition.getProperties()) j.add(p + "=" + name(p));
        return j.toString();
    }

    private <T extends Comparable<T>> String name(Property<T> p) { return p.getName(m_61143_(p)); }
}
