// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.functions.LootItemFunction: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    interface Builder {
        LootItemFunction build();
    }
}
