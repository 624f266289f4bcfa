// Stand-in for Minecraft 1.20.1 net.minecraft.stats.Stat: plain, written from the mod's calls.
package net.minecraft.stats;

/** A statistic: its type and the value it counts (equal when both are). */
public record Stat<T>(StatType<T> type, T value) {}
