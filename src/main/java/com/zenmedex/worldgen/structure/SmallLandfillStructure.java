/*
 * Defines a small landfill structure that is placed only where the surface around the chunk
 * position is nearly level. m_214086_ samples a 9 by 9 block square and rejects any spread over 3
 * blocks. Otherwise it starts a single-depth jigsaw from the zenmedex:small_landfill pool, two
 * blocks above the lowest sample.
 */
package com.zenmedex.worldgen.structure;

import com.zenmedex.registry.ModStructures;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class SmallLandfillStructure extends Structure {
    /**
     * The codec carries only the shared structure settings; the pool, start height and other
     * placement values are fixed in code.
     */
    public static final Codec<SmallLandfillStructure> CODEC = m_226607_(SmallLandfillStructure::new);

    public SmallLandfillStructure(StructureSettings settings) {
        super(settings);
    }

    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        ChunkPos chunkPos = context.f_226628_();
        int centerX = chunkPos.m_151390_();
        int centerZ = chunkPos.m_151393_();
        // halfSize 4 gives offsets from -4 to 4 on each axis, so 81 WORLD_SURFACE_WG samples are
        // taken.
        int halfSize = 4;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;

        // Sample the surface around the chunk center to find the height range.
        for(int dx = -halfSize; dx <= halfSize; ++dx) {
            for(int dz = -halfSize; dz <= halfSize; ++dz) {
                int sampleX = centerX + dx;
                int sampleZ = centerZ + dz;
                int y = context.f_226622_().m_223235_(sampleX, sampleZ, Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_());
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            }
        }

        // Example: heights from 64 to 67 (spread 3) pass and give startY 66, while heights from 64
        // to 68 (spread 4) return no stub.
        if (maxY - minY > 3) {
            return Optional.empty();
        } else {
            int startY = minY + 2;
            BlockPos startPos = new BlockPos(centerX, startY, centerZ);
            Registry<StructureTemplatePool> poolRegistry = context.f_226621_().m_175515_(Registries.f_256948_);
            Holder<StructureTemplatePool> startPool = poolRegistry.m_246971_(ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation("zenmedex", "small_landfill")));
            // Starts from the jigsaw named minecraft:bottom with size 1, no expansion hack, no
            // heightmap projection and a max distance of 80.
            return JigsawPlacement.m_227238_(context, startPool, Optional.of(new ResourceLocation("minecraft", "bottom")), 1, startPos, false, Optional.empty(), 80);
        }
    }

    public StructureType<?> m_213658_() {
        return ModStructures.SMALL_LANDFILL.get();
    }
}
