// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.Fluids: plain, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = BuiltInRegistries.FLUID.register(new ResourceLocation("empty"), new Fluid(0));
    /** WATER */
    public static final Fluid f_76193_ = BuiltInRegistries.FLUID.register(new ResourceLocation("water"), new Fluid(5));
}
