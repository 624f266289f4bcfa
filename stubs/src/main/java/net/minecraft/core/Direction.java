// Stand-in for Minecraft 1.20.1 net.minecraft.core.Direction: plain, written from the mod's calls.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    /** getOpposite */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    /** getClockWise, seen from above: north, east, south, west */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** getCounterClockWise */
    public Direction m_122428_() { return m_122427_().m_122424_(); }

    /** getAxis */
    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    /** toYRot: south 0, west 90, north 180, east 270 */
    public float m_122435_() {
        // DOWN and UP give 0 here; Minecraft multiplies their 2D index -1, masked with 3, by 90
        // and gives 270.
        return switch (this) { case WEST -> 90f; case NORTH -> 180f; case EAST -> 270f; default -> 0f; };
    }

    /** getSerializedName */
    @Override public String m_7912_() { return name().toLowerCase(Locale.ROOT); }

    public enum Axis {
        X, Y, Z;

        /** isVertical */
        public boolean m_122478_() { return this == Y; }
        /** isHorizontal */
        public boolean m_122479_() { return this != Y; }
    }
}
