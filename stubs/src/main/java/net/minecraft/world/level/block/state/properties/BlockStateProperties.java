// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.BlockStateProperties: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Holds only these few properties; Minecraft's BlockStateProperties defines many more, such as
 * AXIS and POWERED.
 */
public class BlockStateProperties {
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ =
            new DirectionProperty("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    /** WATERLOGGED */
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    /** OPEN */
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open");
    /** DOUBLE_BLOCK_HALF */
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    /** NORTH */
    public static final BooleanProperty f_61368_ = BooleanProperty.m_61465_("north");
    /** EAST */
    public static final BooleanProperty f_61369_ = BooleanProperty.m_61465_("east");
    /** SOUTH */
    public static final BooleanProperty f_61370_ = BooleanProperty.m_61465_("south");
    /** WEST */
    public static final BooleanProperty f_61371_ = BooleanProperty.m_61465_("west");
}
