/*
 * Defines a jigsaw structure that only starts where the terrain under a rectangular footprint is
 * flat enough. The codec reads the pool, jigsaw and flatness settings from data and passes them in
 * order to the constructor. m_214086_ picks a start height and calls isFlatEnough at the chunk's
 * block position. Only when that check passes does it hand everything to
 * JigsawPlacement.m_227238_. isFlatEnough uses lerp to spread heightmap samples evenly across the
 * footprint.
 */
package com.zenmedex.worldgen.structure;

import com.zenmedex.registry.ModStructureTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class FlatAreaJigsawStructure extends Structure {
    /**
     * The field order in group must match the constructor's parameter order, because apply passes
     * the values by position; m_226567_ supplies the shared structure settings first. Out-of-range
     * ints fail decoding: size 1–20, distance and both footprints 1–128, height difference 0–64,
     * and sample_grid 1–9, which defaults to 3. use_expansion_hack defaults to false.
     */
    public static final MapCodec<FlatAreaJigsawStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            m_226567_(instance),
            StructureTemplatePool.f_210555_.fieldOf("start_pool").forGetter(s -> s.startPool),
            ResourceLocation.f_135803_.optionalFieldOf("start_jigsaw_name").forGetter(s -> s.startJigsawName),
            Codec.intRange(1, 20).fieldOf("size").forGetter(s -> s.size),
            HeightProvider.f_161970_.fieldOf("start_height").forGetter(s -> s.startHeight),
            Codec.BOOL.fieldOf("use_expansion_hack").orElse(false).forGetter(s -> s.useExpansionHack),
            Heightmap.Types.f_64274_.optionalFieldOf("project_start_to_heightmap").forGetter(s -> s.projectStartToHeightmap),
            Codec.intRange(1, 128).fieldOf("max_distance_from_center").forGetter(s -> s.maxDistanceFromCenter),
            Codec.intRange(1, 128).fieldOf("footprint_x").forGetter(s -> s.footprintX),
            Codec.intRange(1, 128).fieldOf("footprint_z").forGetter(s -> s.footprintZ),
            Codec.intRange(0, 64).fieldOf("max_allowed_height_difference").forGetter(s -> s.maxAllowedHeightDifference),
            Codec.intRange(1, 9).optionalFieldOf("sample_grid", 3).forGetter(s -> s.sampleGrid)
    ).apply(instance, FlatAreaJigsawStructure::new));
    private final Holder<StructureTemplatePool> startPool;
    private final Optional<ResourceLocation> startJigsawName;
    private final int size;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Optional<Heightmap.Types> projectStartToHeightmap;
    private final int maxDistanceFromCenter;
    private final int footprintX;
    private final int footprintZ;
    private final int maxAllowedHeightDifference;
    private final int sampleGrid;

    public FlatAreaJigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter, int footprintX, int footprintZ, int maxAllowedHeightDifference, int sampleGrid) {
        super(settings);
        this.startPool = startPool;
        this.startJigsawName = startJigsawName;
        this.size = size;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        this.footprintX = footprintX;
        this.footprintZ = footprintZ;
        this.maxAllowedHeightDifference = maxAllowedHeightDifference;
        this.sampleGrid = sampleGrid;
    }

    public Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        ChunkPos chunkPos = context.f_226628_();
        WorldGenerationContext worldGenContext = new WorldGenerationContext(context.f_226622_(), context.f_226629_());
        // The start height comes from the provider, using a context built from the generator and
        // the height accessor. The flatness check below uses only the x and z of startPos, not
        // this y.
        int startY = this.startHeight.m_213859_(context.f_226626_(), worldGenContext);
        BlockPos startPos = new BlockPos(chunkPos.m_151390_(), startY, chunkPos.m_151393_());
        // When the footprint is too uneven, no stub is returned, so the structure is not started
        // at this chunk.
        if (!this.isFlatEnough(context, startPos)) {
            return Optional.empty();
        } else {
            return JigsawPlacement.m_227238_(context, this.startPool, this.startJigsawName, this.size, startPos, this.useExpansionHack, this.projectStartToHeightmap, this.maxDistanceFromCenter);
        }
    }

    // Samples terrain heights on a grid across the footprint and checks the spread stays within the allowed difference.
    private boolean isFlatEnough(Structure.GenerationContext context, BlockPos center) {
        // Samples use the projection heightmap when one is set, and WORLD_SURFACE_WG otherwise.
        Heightmap.Types heightmap = this.projectStartToHeightmap.orElse(Heightmap.Types.WORLD_SURFACE_WG);
        ChunkGenerator generator = context.f_226622_();
        LevelHeightAccessor heightAccessor = context.f_226629_();
        RandomState randomState = context.f_226624_();
        // Halving truncates: footprint_x 15 gives halfX 7, so samples span x-7 to x+7 (15 blocks),
        // while an even 16 gives halfX 8 and a 17-block span.
        int halfX = this.footprintX / 2;
        int halfZ = this.footprintZ / 2;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        // At least 2 samples per axis means both footprint edges are always sampled and lerp never
        // divides by zero, so a sample_grid of 1 acts like 2. The loops make grid squared
        // heightmap queries, up to 81.
        int grid = Math.max(2, this.sampleGrid);

        for(int gx = 0; gx < grid; ++gx) {
            for(int gz = 0; gz < grid; ++gz) {
                // Example: with center x 100, halfX 7 and grid 3, gx values 0, 1 and 2 give x 93,
                // 100 and 107.
                int sampleX = lerp(center.m_123341_() - halfX, center.m_123341_() + halfX, gx, grid - 1);
                int sampleZ = lerp(center.m_123343_() - halfZ, center.m_123343_() + halfZ, gz, grid - 1);
                int sampleY = generator.m_223235_(sampleX, sampleZ, heightmap, heightAccessor, randomState);
                if (sampleY < minY) {
                    minY = sampleY;
                }

                if (sampleY > maxY) {
                    maxY = sampleY;
                }
            }
        }

        // At least four samples are always taken, so minY and maxY hold real heights here. A
        // max_allowed_height_difference of 0 requires every sample to be at the same height.
        return maxY - minY <= this.maxAllowedHeightDifference;
    }

    /**
     * Returns the step-th of maxStep evenly spaced points from min to max, using truncating
     * integer division. For example, lerp(92, 108, 1, 3) = 92 + 16*1/3 = 97. A maxStep of 0 or
     * less returns min.
     */
    private static int lerp(int min, int max, int step, int maxStep) {
        if (maxStep <= 0) {
            return min;
        } else {
            return min + (max - min) * step / maxStep;
        }
    }

    /**
     * Ties this structure to the type registered in ModStructureTypes.
     */
    public StructureType<?> m_213658_() {
        return ModStructureTypes.FLAT_AREA_JIGSAW.get();
    }
}
