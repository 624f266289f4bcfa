// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class JigsawPlacement {
    /** addPieces: plain, no pieces are assembled; a stub at the start (raised by the heightmap when projected) from the pool */
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext c, Holder<StructureTemplatePool> pool, Optional<ResourceLocation> startJigsaw,
                                                               int depth, BlockPos start, boolean expansionHack, Optional<Heightmap.Types> project, int maxDistance) {
        int y = start.m_123342_() + project.map(t -> c.f_226622_().m_223235_(start.m_123341_(), start.m_123343_(), t, c.f_226629_(), c.f_226624_())).orElse(0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(start.m_123341_(), y, start.m_123343_()), pool));
    }
}
