// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootModifier: plain, written from the mod's calls.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /** Decodes "conditions": supported is Forge's {"condition": "forge:loot_table_id", "loot_table_id": id}. */
    private static final Codec<LootItemCondition[]> CONDITIONS = Codec.plain(json -> {
        LootItemCondition[] out = new LootItemCondition[json.getAsJsonArray().size()];
        int i = 0;
        for (JsonElement e : json.getAsJsonArray()) {
            String type = e.getAsJsonObject().get("condition").getAsString();
            // Any condition type other than forge:loot_table_id throws here, unlike Forge, whose
            // codec decodes every registered loot condition type.
            if (!type.equals("forge:loot_table_id")) throw new IllegalArgumentException("Unsupported loot condition " + type);
            out[i++] = new LootTableIdCondition(new ResourceLocation(e.getAsJsonObject().get("loot_table_id").getAsString()));
        }
        return out;
    });

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) { conditions = conditionsIn; }

    protected static <T extends LootModifier> Products<T> codecStart(RecordCodecBuilder.Instance<T> inst) {
        return inst.group(CONDITIONS.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    /** Runs doApply when every condition holds. */
    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
