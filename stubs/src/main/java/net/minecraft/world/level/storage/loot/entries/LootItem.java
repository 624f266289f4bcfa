// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.entries.LootItem: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** A pool entry: an item with a weight, kept only if its conditions pass, shaped by its functions. */
public class LootItem {
    private final Item item;
    /**
     * The raw weight; Minecraft's entry keeps it private and rolls with weight plus quality ×
     * luck, which this stub lacks.
     */
    public final int weight;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    private LootItem(Builder b) {
        item = b.item;
        weight = b.weight;
        conditions = List.copyOf(b.conditions);
        functions = List.copyOf(b.functions);
    }

    /** lootTableItem */
    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }

    public boolean canRun(LootContext ctx) { return conditions.stream().allMatch(c -> c.test(ctx)); }

    public ItemStack create(LootContext ctx) {
        ItemStack s = new ItemStack(item);
        for (LootItemFunction f : functions) s = f.apply(s, ctx);
        return s;
    }

    public static class Builder {
        private final Item item;
        private int weight = 1;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(Item item) { this.item = item; }

        /** setWeight */
        public Builder m_79707_(int w) { weight = w; return this; }

        /** when */
        public Builder m_79080_(LootItemCondition.Builder c) { conditions.add(c.build()); return this; }

        /** apply */
        public Builder m_79078_(LootItemFunction.Builder f) { functions.add(f.build()); return this; }

        public LootItem build() { return new LootItem(this); }
    }
}
