// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootContext: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;

/** What a loot roll sees: its random source. */
public class LootContext {
    private final RandomSource random;

    public LootContext(RandomSource random) { this.random = random; }

    /** getRandom */
    public RandomSource m_230907_() { return random; }
}
