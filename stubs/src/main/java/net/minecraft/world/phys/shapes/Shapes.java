// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.Shapes: plain, written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }
    /** box (unit coordinates) */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }
    /** or */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        // Boxes are only concatenated, so overlaps and duplicates remain; Minecraft merges the
        // union into one voxel shape, whose toAabbs can differ.
        List<AABB> l = new ArrayList<>(a.toAabbs());
        l.addAll(b.toAabbs());
        return new VoxelShape(l);
    }
    /** or (varargs) */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... rest) {
        for (VoxelShape s : rest) first = m_83110_(first, s);
        return first;
    }
}
