// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    /** setCount */
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return () -> (stack, ctx) -> {
            stack.m_41764_(count.getInt(ctx));
            return stack;
        };
    }
}
