/*
 * A Forge global loot modifier that can append one stack of a configured item once its inherited
 * conditions pass. CODEC reads the item id plus optional min, max and chance fields, which default
 * to 1, 1 and 1.0. codec() returns that same codec. doApply rolls against the chance, picks a
 * count between min and max, and adds the stack to the loot list it was given.
 */
package com.zenmedex.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class AddItemLootModifier extends LootModifier {

    /**
     * codecStart supplies the conditions array, so the constructor takes it first; the remaining
     * fields must stay in the same order as the constructor's parameters.
     */
    public static final Codec<AddItemLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
            .and(Codec.INT.optionalFieldOf("min", 1).forGetter(m -> m.min))
            .and(Codec.INT.optionalFieldOf("max", 1).forGetter(m -> m.max))
            .and(Codec.FLOAT.optionalFieldOf("chance", 1.0f).forGetter(m -> m.chance))
            .apply(inst, AddItemLootModifier::new));

    private final Item item;
    private final int min;
    private final int max;
    private final float chance;

    protected AddItemLootModifier(LootItemCondition[] conditionsIn, Item item, int min, int max, float chance) {
        super(conditionsIn);
        this.item = item;
        this.min = min;
        this.max = max;
        this.chance = chance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource rand = context.m_230907_();

        // Prüfe, ob das Item droppen soll
        if (rand.m_188501_() <= chance) {
            // Equal bounds skip the random call. Otherwise the span max - min + 1 is passed, e.g.
            // 3 for min 2 and max 4, and the result is offset by min.
            int amount = (min == max) ? min : min + rand.m_188503_((max - min) + 1);
            generatedLoot.add(new ItemStack(item, amount));
        }

        // The incoming list itself is returned with the new stack appended, not a copy.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
