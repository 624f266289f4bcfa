// Stand-in for Minecraft 1.20.1 net.minecraft.tags.BiomeTags: plain, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    /** IS_MOUNTAIN */
    public static final TagKey<Biome> f_207606_ = TagKey.m_203882_(Registries.BIOME, new ResourceLocation("is_mountain"));
    /** IS_FOREST */
    public static final TagKey<Biome> f_207611_ = TagKey.m_203882_(Registries.BIOME, new ResourceLocation("is_forest"));
}
