// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.pools.LegacySinglePoolElement: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

/** One structure template, by its id. */
public class LegacySinglePoolElement extends StructurePoolElement {
    public final String location;

    LegacySinglePoolElement(String location, StructureTemplatePool.Projection projection) {
        super(projection);
        this.location = location;
    }

    /** legacy(id): the element of that template for a projection */
    public static Function<StructureTemplatePool.Projection, LegacySinglePoolElement> m_210507_(String id) {
        return p -> new LegacySinglePoolElement(id, p);
    }

    @Override public String toString() { return "LegacySingle[" + location + "]"; }
}
