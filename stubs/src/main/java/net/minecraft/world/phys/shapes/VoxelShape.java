// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.VoxelShape: plain, written from the mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

/** A shape as its list of boxes in unit (block) coordinates. */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    /** The boxes in unit coordinates, in the order they were joined. */
    public List<AABB> toAabbs() { return boxes; }

    /** isEmpty */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** forAllBoxes */
    public void m_83286_(BoxConsumer c) {
        for (AABB b : boxes) c.accept(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
    }

    public interface BoxConsumer { void accept(double x1, double y1, double z1, double x2, double y2, double z2); }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
