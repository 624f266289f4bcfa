// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.providers.number.NumberProvider: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext ctx);

    default int getInt(LootContext ctx) { return Math.round(getFloat(ctx)); }
}
