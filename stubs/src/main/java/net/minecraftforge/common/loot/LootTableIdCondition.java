// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootTableIdCondition: plain, written from the mod's calls.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** forge:loot_table_id: holds when the table being rolled has this id. */
public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation id;

    public LootTableIdCondition(ResourceLocation id) { this.id = id; }

    @Override
    public boolean test(LootContext context) { return id.equals(LootModifierManager.table); }
}
