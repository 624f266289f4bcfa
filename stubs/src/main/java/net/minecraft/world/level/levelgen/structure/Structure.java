// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.Structure: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public abstract class Structure {
    public final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    /** findGenerationPoint */
    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    /** type */
    public abstract StructureType<?> m_213658_();

    /** settingsCodec: the settings fields of a structure's data */
    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    /** simpleCodec: a structure read from its settings alone */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return RecordCodecBuilder.create(i -> i.group(m_226567_(i)).apply(i, factory));
    }

    /** The settings a structure's data gives: its generation step. */
    public record StructureSettings(Optional<String> step) {
        static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.plain(JsonElement::getAsString).optionalFieldOf("step").forGetter(StructureSettings::step)).apply(i, StructureSettings::new));
    }

    /** Where a structure starts, and the template pool it grows from. */
    public record GenerationStub(BlockPos position, Holder<StructureTemplatePool> pool) {}

    /** What a structure may read to decide where it starts: registryAccess, generator, randomState, random, chunkPos, heightAccessor. */
    public record GenerationContext(RegistryAccess f_226621_, ChunkGenerator f_226622_, RandomState f_226624_, RandomSource f_226626_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}
}
