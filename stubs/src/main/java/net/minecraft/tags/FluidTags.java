// Stand-in for Minecraft 1.20.1 net.minecraft.tags.FluidTags: plain, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    /** WATER (data/minecraft/tags/fluids/water.json) */
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(Registries.FLUID, new ResourceLocation("water"));
}
