/*
 * Defines a stepped sloping roof block that can carry a triangular gable wall on its left or right
 * side. Its state holds a horizontal facing, set opposite the placer's look direction, and a gable
 * mode that a sneaking click cycles. Clicking it with the roof item places another roof with the
 * same facing on the neighbouring block, chosen from the hit face or hit point. Outline and
 * collision both come from one lookup, which joins one of four precomputed roof shapes with one of
 * eight precomputed gable shapes.
 */
package com.zenmedex.block.custom;

import com.zenmedex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShackRoofBlock extends HorizontalDirectionalBlock {
    /**
     * Reuses the parent's horizontal facing property, so it only ever holds NORTH, EAST, SOUTH or
     * WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Serialized with the names from GableMode; every roof placed or extended here starts at NONE.
     */
    public static final EnumProperty<GableMode> GABLE = EnumProperty.m_61587_("gable", GableMode.class);

    /**
     * Built once at class load because each is a union of eight boxes; the shape lookups below
     * only pick among these fields.
     */
    private static final VoxelShape NORTH_ROOF_SHAPE = makeNorthRoofShape();
    private static final VoxelShape EAST_ROOF_SHAPE = makeEastRoofShape();
    private static final VoxelShape SOUTH_ROOF_SHAPE = makeSouthRoofShape();
    private static final VoxelShape WEST_ROOF_SHAPE = makeWestRoofShape();

    /**
     * Left and right gables for each facing, each a 3-pixel-thick stepped wall filling the space
     * under one open end of that facing's roof.
     */
    private static final VoxelShape NORTH_LEFT_GABLE_SHAPE = makeNorthLeftGableShape();
    private static final VoxelShape NORTH_RIGHT_GABLE_SHAPE = makeNorthRightGableShape();
    private static final VoxelShape EAST_LEFT_GABLE_SHAPE = makeEastLeftGableShape();
    private static final VoxelShape EAST_RIGHT_GABLE_SHAPE = makeEastRightGableShape();
    private static final VoxelShape SOUTH_LEFT_GABLE_SHAPE = makeSouthLeftGableShape();
    private static final VoxelShape SOUTH_RIGHT_GABLE_SHAPE = makeSouthRightGableShape();
    private static final VoxelShape WEST_LEFT_GABLE_SHAPE = makeWestLeftGableShape();
    private static final VoxelShape WEST_RIGHT_GABLE_SHAPE = makeWestRightGableShape();

    public ShackRoofBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties must be registered by the state-definition builder at the end of the
        // class before these values can be set.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(GABLE, GableMode.NONE));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is the opposite of the player's horizontal look direction, so a player looking
        // north places a roof facing south, toward them.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(GABLE, GableMode.NONE);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);

        // Sneak-clicking cycles the gable side: none -> left -> right -> none
        if (player.m_6144_()) {
            // Only the server changes the state; flag 3 notifies neighbours and sends the new
            // state to clients.
            if (!level.f_46443_) {
                GableMode next = switch (state.m_61143_(GABLE)) {
                    case NONE -> GableMode.LEFT;
                    case LEFT -> GableMode.RIGHT;
                    case RIGHT -> GableMode.NONE;
                };

                level.m_7731_(pos, state.m_61124_(GABLE, next), 3);
            }

            // Success on the client and consume on the server, so neither side passes the click
            // on.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Clicking with a roof item extends the roof next to this block with the same facing
        if (stack.m_150930_(ModItems.SHACK_ROOF.get())) {
            // Example: clicking the east face of the block at x=10 gives EAST and targets x=11.
            Direction placeDirection = getAdjacentPlacementDirection(pos, hit);
            BlockPos targetPos = pos.m_121945_(placeDirection);

            // Only the server places; canPlaceRoofAt rejects targets outside the world bounds or
            // holding a block that refuses replacement.
            if (!level.f_46443_ && canPlaceRoofAt(level, targetPos, player, hand, stack)) {
                // The new roof copies this block's facing so a run of roofs keeps one slope, but
                // its gable always starts at NONE.
                BlockState newState = this.m_49966_()
                        .m_61124_(FACING, state.m_61143_(FACING))
                        .m_61124_(GABLE, GableMode.NONE);

                // A player or mob standing in the space keeps the roof out, as it would a placed
                // block.
                if (!level.m_45752_(newState, targetPos, CollisionContext.m_82749_())) {
                    return InteractionResult.m_19078_(level.f_46443_);
                }

                level.m_7731_(targetPos, newState, 3);

                // Volume and pitch are derived from the sound type: a type with volume 1.0 and
                // pitch 1.0 plays at volume 1.0 and pitch 0.8.
                SoundType sound = newState.getSoundType(level, targetPos, player);
                level.m_5594_(null, targetPos, sound.m_56777_(), SoundSource.BLOCKS,
                        (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);

                // Players with instant build keep the item; others lose one from the held stack.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }

            // Also returned when the target was rejected or blocked, so the click counts as
            // handled either way.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // PASS leaves the click to default handling, including the held item's own use.
        return InteractionResult.PASS;
    }

    /**
     * Air passes at once; any other block must agree to be replaced, judged through a placement
     * context built for the target.
     */
    private boolean canPlaceRoofAt(Level level, BlockPos targetPos, Player player, InteractionHand hand, ItemStack stack) {
        if (!level.m_46739_(targetPos)) {
            return false;
        }

        BlockState targetState = level.m_8055_(targetPos);

        if (targetState.m_60795_()) {
            return true;
        }

        // The context aims at the target's centre from above and carries the roof stack, since a
        // block's replaceability can depend on the item in hand.
        BlockPlaceContext replaceContext = new BlockPlaceContext(
                player,
                hand,
                stack,
                new BlockHitResult(Vec3.m_82512_(targetPos), Direction.UP, targetPos, false)
        );

        return targetState.m_60629_(replaceContext);
    }

    // A side face gives the direction directly; for top/bottom clicks the nearest horizontal edge is used
    private static Direction getAdjacentPlacementDirection(BlockPos pos, BlockHitResult hit) {
        Direction clickedFace = hit.m_82434_();

        // Any horizontal face is returned as is; only UP or DOWN reach the distance test.
        if (clickedFace.m_122434_().m_122479_()) {
            return clickedFace;
        }

        Vec3 hitLocation = hit.m_82450_();

        // Hit point in block-local coordinates, 0.0 to 1.0 across the block.
        double localX = hitLocation.f_82479_ - pos.m_123341_();
        double localZ = hitLocation.f_82481_ - pos.m_123343_();

        // Distance from the hit point to each side edge; a top click at local (0.1, 0.4) gives
        // west 0.1, east 0.9, north 0.4, south 0.6, so WEST wins.
        double westDistance = localX;
        double eastDistance = 1.0D - localX;
        double northDistance = localZ;
        double southDistance = 1.0D - localZ;

        // Later sides replace NORTH only when strictly closer, so ties go to the earlier of north,
        // east, south, west; a click dead in the centre gives NORTH.
        Direction closest = Direction.NORTH;
        double closestDistance = northDistance;

        if (eastDistance < closestDistance) {
            closest = Direction.EAST;
            closestDistance = eastDistance;
        }

        if (southDistance < closestDistance) {
            closest = Direction.SOUTH;
            closestDistance = southDistance;
        }

        if (westDistance < closestDistance) {
            closest = Direction.WEST;
        }

        return closest;
    }

    /**
     * Outline shape; the collision shape below returns the same combination, so entities stand on
     * the steps that are highlighted.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCombinedShape(state);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getCombinedShape(state);
    }

    /**
     * Skips the union when there is no gable, returning the precomputed roof field unchanged.
     */
    private static VoxelShape getCombinedShape(BlockState state) {
        VoxelShape roof = getRoofShape(state.m_61143_(FACING));
        VoxelShape gable = getGableShape(state.m_61143_(FACING), state.m_61143_(GABLE));

        if (gable.m_83281_()) {
            return roof;
        }

        return Shapes.m_83110_(roof, gable);
    }

    private static VoxelShape getRoofShape(Direction facing) {
        return switch (facing) {
            case NORTH -> NORTH_ROOF_SHAPE;
            case EAST -> EAST_ROOF_SHAPE;
            case SOUTH -> SOUTH_ROOF_SHAPE;
            case WEST -> WEST_ROOF_SHAPE;
            // FACING holds only horizontal values, so this arm just completes the switch over
            // Direction.
            default -> NORTH_ROOF_SHAPE;
        };
    }

    /**
     * NONE yields an empty shape, which getCombinedShape tests for; otherwise LEFT or RIGHT picks
     * between the two gable fields of the facing.
     */
    private static VoxelShape getGableShape(Direction facing, GableMode gable) {
        if (gable == GableMode.NONE) {
            return Shapes.m_83040_();
        }

        boolean left = gable == GableMode.LEFT;

        return switch (facing) {
            case NORTH -> left ? NORTH_LEFT_GABLE_SHAPE : NORTH_RIGHT_GABLE_SHAPE;
            case EAST -> left ? EAST_LEFT_GABLE_SHAPE : EAST_RIGHT_GABLE_SHAPE;
            case SOUTH -> left ? SOUTH_LEFT_GABLE_SHAPE : SOUTH_RIGHT_GABLE_SHAPE;
            case WEST -> left ? WEST_LEFT_GABLE_SHAPE : WEST_RIGHT_GABLE_SHAPE;
            default -> left ? NORTH_LEFT_GABLE_SHAPE : NORTH_RIGHT_GABLE_SHAPE;
        };
    }

    /**
     * Eight 2-pixel strips from north to south, each 3 pixels tall and dropping 2 per strip so
     * neighbours overlap by one: strip 0 spans z 0-2 at y 14-16 (17 clipped to 16), strip 7 spans
     * z 14-16 at y 0-3, giving a slope high at the north edge.
     */
    private static VoxelShape makeNorthRoofShape() {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double z0 = i * 2.0D;
            double z1 = z0 + 2.0D;
            double y0 = 14.0D - (i * 2.0D);
            double y1 = Math.min(16.0D, y0 + 3.0D);

            shape = Shapes.m_83110_(shape, Block.m_49796_(0.0D, y0, z0, 16.0D, y1, z1));
        }

        return shape;
    }

    /**
     * Same stepping as the north roof but rising toward the south: strip 0 sits at y 0-3 and strip
     * 7 at y 14-16.
     */
    private static VoxelShape makeSouthRoofShape() {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double z0 = i * 2.0D;
            double z1 = z0 + 2.0D;
            double y0 = i * 2.0D;
            double y1 = Math.min(16.0D, y0 + 3.0D);

            shape = Shapes.m_83110_(shape, Block.m_49796_(0.0D, y0, z0, 16.0D, y1, z1));
        }

        return shape;
    }

    /**
     * The north roof's profile laid along x instead of z, so the high edge is at the west.
     */
    private static VoxelShape makeWestRoofShape() {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double x0 = i * 2.0D;
            double x1 = x0 + 2.0D;
            double y0 = 14.0D - (i * 2.0D);
            double y1 = Math.min(16.0D, y0 + 3.0D);

            shape = Shapes.m_83110_(shape, Block.m_49796_(x0, y0, 0.0D, x1, y1, 16.0D));
        }

        return shape;
    }

    /**
     * Rises toward the east, strip i at y 2i to 2i+3, clipped to 16.
     */
    private static VoxelShape makeEastRoofShape() {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double x0 = i * 2.0D;
            double x1 = x0 + 2.0D;
            double y0 = i * 2.0D;
            double y1 = Math.min(16.0D, y0 + 3.0D);

            shape = Shapes.m_83110_(shape, Block.m_49796_(x0, y0, 0.0D, x1, y1, 16.0D));
        }

        return shape;
    }

    /**
     * Each gable takes a 3-pixel band at one end of its roof and slopes the same way as that roof;
     * for north, left is the x 0-3 band and right the x 13-16 band, both high at the north.
     */
    private static VoxelShape makeNorthLeftGableShape() {
        return makeGableAlongZ(0.0D, 3.0D, true);
    }

    private static VoxelShape makeNorthRightGableShape() {
        return makeGableAlongZ(13.0D, 16.0D, true);
    }

    /**
     * South reverses north: left takes x 13-16 and right x 0-3, both high at the south.
     */
    private static VoxelShape makeSouthLeftGableShape() {
        return makeGableAlongZ(13.0D, 16.0D, false);
    }

    private static VoxelShape makeSouthRightGableShape() {
        return makeGableAlongZ(0.0D, 3.0D, false);
    }

    /**
     * East gables step along x and rise toward the east, left at z 0-3 and right at z 13-16; west
     * swaps both the bands and the slope.
     */
    private static VoxelShape makeEastLeftGableShape() {
        return makeGableAlongX(0.0D, 3.0D, false);
    }

    private static VoxelShape makeEastRightGableShape() {
        return makeGableAlongX(13.0D, 16.0D, false);
    }

    private static VoxelShape makeWestLeftGableShape() {
        return makeGableAlongX(13.0D, 16.0D, true);
    }

    private static VoxelShape makeWestRightGableShape() {
        return makeGableAlongX(0.0D, 3.0D, true);
    }

    /**
     * Stepped wall from the floor in the band x0-x1, one 2-pixel strip per step along z; with
     * highAtNorth the heights run 16, 14, down to 2, otherwise 2, 4, up to 16, so each strip's top
     * reaches into the roof strip above it.
     */
    private static VoxelShape makeGableAlongZ(double x0, double x1, boolean highAtNorth) {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double z0 = i * 2.0D;
            double z1 = z0 + 2.0D;
            double height = highAtNorth ? 16.0D - (i * 2.0D) : (i + 1) * 2.0D;

            shape = Shapes.m_83110_(shape, Block.m_49796_(x0, 0.0D, z0, x1, height, z1));
        }

        return shape;
    }

    /**
     * makeGableAlongZ with the axes swapped: the band is z0-z1 and steps run along x, highAtWest
     * putting the 16-pixel strip at x 0-2.
     */
    private static VoxelShape makeGableAlongX(double z0, double z1, boolean highAtWest) {
        VoxelShape shape = Shapes.m_83040_();

        for (int i = 0; i < 8; i++) {
            double x0 = i * 2.0D;
            double x1 = x0 + 2.0D;
            double height = highAtWest ? 16.0D - (i * 2.0D) : (i + 1) * 2.0D;

            shape = Shapes.m_83110_(shape, Block.m_49796_(x0, 0.0D, z0, x1, height, z1));
        }

        return shape;
    }

    /**
     * Only facing turns; the gable mode stays because a rotation keeps left and right on the same
     * sides, e.g. north's left band at x 0-3 turns into east's left band at z 0-3.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * A mirror flips handedness, so LEFT and RIGHT swap while NONE stays NONE. Mirror.NONE, which a
     * structure passes for each block it places unmirrored, leaves the state as it is.
     */
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        if (mirror == Mirror.NONE) {
            return state;
        }
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)))
                .m_61124_(GABLE, mirrorGable(state.m_61143_(GABLE)));
    }

    private static GableMode mirrorGable(GableMode gable) {
        return switch (gable) {
            case LEFT -> GableMode.RIGHT;
            case RIGHT -> GableMode.LEFT;
            default -> GableMode.NONE;
        };
    }

    /**
     * Without this registration the constructor's setValue calls would fail.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, GABLE);
    }

    /**
     * Gable side kept in the block state; the strings are the values written for the gable
     * property in serialized states.
     */
    public enum GableMode implements StringRepresentable {
        NONE("none"),
        LEFT("left"),
        RIGHT("right");

        private final String name;

        GableMode(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
