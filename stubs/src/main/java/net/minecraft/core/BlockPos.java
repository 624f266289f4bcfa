// Stand-in for Minecraft 1.20.1 net.minecraft.core.BlockPos: plain, written from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/** An immutable block position; equal by coordinates. */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    /** getX */
    public int m_123341_() { return x; }
    /** getY */
    public int m_123342_() { return y; }
    /** getZ */
    public int m_123343_() { return z; }

    /** offset */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    /** relative(dir, n) */
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.x * n, d.y * n, d.z * n); }
    /** relative */
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }
    /** above */
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    /** below */
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    /** north */
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }
    /** south */
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }
    /** west */
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }
    /** east */
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }
    /** immutable */
    public BlockPos m_7949_() { return this; }

    /** asLong: x and z in 26 bits, y in 12 */
    public long m_121878_() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }

    /** containing(x, y, z) */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** containing(position) */
    public static BlockPos m_274446_(Vec3 v) { return m_274561_(v.f_82479_, v.f_82480_, v.f_82481_); }

    /** betweenClosed: every position in the box, x fastest, then y, then z */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
            for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) out.add(new BlockPos(x, y, z));
        return out;
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
