// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootContext: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

/** What a loot roll sees: its random source and the table being rolled. */
public class LootContext {
    private final RandomSource random;
    @Nullable private final ResourceLocation tableId;

    public LootContext(RandomSource random, @Nullable ResourceLocation tableId) { this.random = random; this.tableId = tableId; }

    /** getRandom */
    public RandomSource m_230907_() { return random; }

    @Nullable public ResourceLocation getQueriedLootTableId() { return tableId; }
}
