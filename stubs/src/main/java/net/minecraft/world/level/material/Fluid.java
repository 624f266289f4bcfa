// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.material.Fluid: plain, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final int tickDelay;
    private final FluidState source = new FluidState(this);

    Fluid(int tickDelay) { this.tickDelay = tickDelay; }

    /** tickDelay */
    public int m_6718_(LevelReader level) { return tickDelay; }

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) { return source; }

    /** defaultFluidState */
    public FluidState m_76145_() { return source; }
}
