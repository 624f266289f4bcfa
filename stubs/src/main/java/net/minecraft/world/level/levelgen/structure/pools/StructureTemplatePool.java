// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Weighted structure pieces: rawTemplates pairs each element with its weight, templates repeats it weight times. */
public class StructureTemplatePool {
    /** CODEC: a pool id, read as the registered pool's holder */
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ = Codec.plain(j ->
            BuiltInRegistries.get(Registries.f_256948_).m_246971_(ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation(j.getAsString()))));

    private final List<StructurePoolElement> templates = new ArrayList<>();
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;

    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> raw) {
        rawTemplates = raw;
        for (Pair<StructurePoolElement, Integer> p : raw) templates.addAll(Collections.nCopies(p.getSecond(), p.getFirst()));
    }

    public enum Projection { RIGID, TERRAIN_MATCHING }
}
