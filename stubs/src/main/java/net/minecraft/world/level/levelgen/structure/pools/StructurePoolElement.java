// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
    protected StructurePoolElement(StructureTemplatePool.Projection projection) {}
}
