// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.StructureManager: plain, written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;

/** The structure starts of a level, as a test places them. */
public class StructureManager {
    private final LevelReader level;
    public final List<StructureStart> starts = new ArrayList<>();

    public StructureManager(LevelReader level) { this.level = level; }

    /** Places a start of the registered structure over the box. */
    public StructureStart placeStructure(ResourceKey<Structure> key, AABB box) {
        StructureStart s = new StructureStart(level.m_9598_().m_175515_(Registries.f_256944_).m_246971_(key), box);
        starts.add(s);
        return s;
    }

    /** getStructureWithPieceAt: a start of a structure in the tag whose box holds pos */
    public StructureStart m_220491_(BlockPos pos, TagKey<Structure> tag) { return at(pos, s -> s.structure.m_203656_(tag)); }

    /** getStructureAt: a start of that structure whose box holds pos */
    public StructureStart m_220524_(BlockPos pos, Structure structure) { return at(pos, s -> s.structure.m_203334_() == structure); }

    private StructureStart at(BlockPos pos, Predicate<StructureStart> p) {
        for (StructureStart s : starts)
            if (s.box.contains(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) && p.test(s)) return s;
        return StructureStart.INVALID;
    }
}
