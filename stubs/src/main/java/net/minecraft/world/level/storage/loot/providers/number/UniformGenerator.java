// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/** Uniform between min and max; as an int, each whole number in [min, max] equally likely. */
public record UniformGenerator(float min, float max) implements NumberProvider {
    /** between */
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }

    @Override public float getFloat(LootContext ctx) { return min + ctx.m_230907_().m_188501_() * (max - min); }

    @Override public int getInt(LootContext ctx) {
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return hi <= lo ? lo : lo + ctx.m_230907_().m_188503_(hi - lo + 1);
    }
}
