// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Mirror: plain, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation(Direction): a half turn for directions along the mirrored axis */
    public Rotation m_54846_(Direction d) {
        Direction.Axis axis = d.m_122434_();
        return this == LEFT_RIGHT && axis == Direction.Axis.Z || this == FRONT_BACK && axis == Direction.Axis.X
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
