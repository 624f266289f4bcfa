// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.StructureStart: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;
import net.minecraft.world.phys.AABB;

/** A placed structure: which one, and the box it covers. */
public class StructureStart {
    public static final StructureStart INVALID = new StructureStart(null, null);
    public final Holder<Structure> structure;
    public final AABB box;

    public StructureStart(Holder<Structure> structure, AABB box) { this.structure = structure; this.box = box; }

    /** isValid */
    public boolean m_73603_() { return this != INVALID; }
}
