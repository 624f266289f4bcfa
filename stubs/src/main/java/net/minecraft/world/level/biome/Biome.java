// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.biome.Biome: plain, written from the mod's calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/** A biome as its base temperature and whether it has precipitation (rain at 0.15 and above, snow below). */
public class Biome {
    /** The biome of every position unless a test sets another: temperate, rainy, in no tag. */
    public static final Holder<Biome> PLAINS = Holder.m_205709_(new Biome(0.8f, true));

    private final float temperature;
    public final boolean precipitation;

    public Biome(float temperature, boolean precipitation) {
        this.temperature = temperature;
        this.precipitation = precipitation;
    }

    /** getBaseTemperature */
    public float m_47554_() { return temperature; }
}
