// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.FluidState: plain, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) { this.type = type; }

    /** getType */
    public Fluid m_76152_() { return type; }
    /** isEmpty */
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    /** isSource */
    public boolean m_76170_() { return !m_76178_(); }
    /** is(tag): the fluid's registry tags, from data */
    public boolean m_205070_(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.isIn(tag, type); }
}
