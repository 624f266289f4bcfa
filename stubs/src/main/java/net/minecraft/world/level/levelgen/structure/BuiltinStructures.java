// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.BuiltinStructures: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import standin.DataPack;

public final class BuiltinStructures {
    /** PILLAGER_OUTPOST */
    public static final ResourceKey<Structure> f_209845_ = key("pillager_outpost");
    /** WOODLAND_MANSION */
    public static final ResourceKey<Structure> f_209848_ = key("woodland_mansion");
    /** The vanilla structures the mod names (here and in its structure tags); they generate nothing. */
    private static final String[] VANILLA = {"pillager_outpost", "woodland_mansion", "village_plains", "village_desert", "village_savanna", "village_snowy", "village_taiga"};

    private static ResourceKey<Structure> key(String id) { return ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation(id)); }

    /** Registers the vanilla structures, then the data pack's structures (each decoded by its type's codec), once the mod's structure types exist. */
    public static synchronized void bootstrap() {
        Registry<Structure> structures = BuiltInRegistries.get(Registries.f_256944_);
        for (String id : VANILLA)
            if (structures.m_7745_(new ResourceLocation(id)) == null) structures.register(new ResourceLocation(id), new Structure(new Structure.StructureSettings(Optional.empty())) {
                @Override public Optional<GenerationStub> m_214086_(GenerationContext c) { return Optional.empty(); }
                @Override public StructureType<?> m_213658_() { return null; }
            });
        Registry<StructureType<?>> types = BuiltInRegistries.get(Registries.f_256938_);
        DataPack.load(structures, "worldgen/structure", j -> types.m_7745_(new ResourceLocation(j.get("type").getAsString())).codec().decodeJson(j));
    }
}
