// Stand-in for Minecraft 1.20.1 net.minecraft.stats.StatType: plain, written from the mod's calls.
package net.minecraft.stats;

public class StatType<T> {
    /** get: the stat of this type for the value */
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
