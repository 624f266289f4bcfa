// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootPool: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Each roll: the entries whose conditions pass, then one weighted pick. */
public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootItem> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(Builder b) { name = b.name; rolls = b.rolls; entries = List.copyOf(b.entries); conditions = List.copyOf(b.conditions); }

    public String getName() { return name; }

    public void addRandomItems(Consumer<ItemStack> out, LootContext ctx) {
        if (!conditions.stream().allMatch(c -> c.test(ctx))) return;
        // Rolls come only from the rolls provider here; Minecraft adds floor(bonusRolls × luck)
        // more rolls and weighs each entry by max(floor(weight + quality × luck), 0).
        for (int r = rolls.getInt(ctx); r > 0; r--) {
            List<LootItem> ok = entries.stream().filter(e -> e.canRun(ctx)).toList();
            int pick = ok.stream().mapToInt(e -> e.weight).sum();
            if (pick <= 0) continue;
            pick = ctx.m_230907_().m_188503_(pick);
            for (LootItem e : ok) {
                if ((pick -= e.weight) >= 0) continue;
                ItemStack s = e.create(ctx);
                if (!s.m_41619_()) out.accept(s);
                break;
            }
        }
    }

    /** lootPool */
    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        private String name;
        private NumberProvider rolls = ConstantValue.m_165692_(1);
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder name(String n) { name = n; return this; }

        /** setRolls */
        public Builder m_165133_(NumberProvider n) { rolls = n; return this; }

        /** add */
        public Builder m_79076_(LootItem.Builder e) { entries.add(e.build()); return this; }

        /** when */
        public Builder m_79080_(LootItemCondition.Builder c) { conditions.add(c.build()); return this; }

        /** build */
        public LootPool m_79082_() { return new LootPool(this); }
    }
}
