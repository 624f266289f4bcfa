// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.storage.loot.LootDataManager: plain, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import standin.DataPack;

/**
 * Host: the loot tables, each read on first ask from the data pack (data/<ns>/loot_tables/<path>.json)
 * (the vanilla chest tables the mod names start empty) and handed to Forge's LootTableLoadEvent.
 * Reads item entries (minecraft:item / minecraft:empty, weight), random_chance conditions and
 * set_count functions with constant or uniform numbers. Unknown ids give an empty table.
 */
public class LootDataManager {
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();

    /**
     * Tables stay cached in this static map for the life of the process, whereas Minecraft's
     * LootDataManager is an instance that is refilled on each data reload.
     */
    public static synchronized LootTable get(ResourceLocation id) {
        LootTable t = TABLES.get(id);
        if (t == null) TABLES.put(id, t = load(id));
        return t;
    }

    private static LootTable load(ResourceLocation id) {
        JsonElement json = DataPack.json("loot_tables", id);
        if (json == null && !BuiltInLootTables.ALL.contains(id)) return new LootTable(id, List.of());
        LootTable t = new LootTable(id, json == null ? List.of() : pools(json.getAsJsonObject()));
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, t));
        return t;
    }

    private static List<LootPool> pools(JsonObject table) {
        List<LootPool> pools = new ArrayList<>();
        JsonArray arr = array(table, "pools");
        for (int i = 0; i < arr.size(); i++) {
            JsonObject p = arr.get(i).getAsJsonObject();
            LootPool.Builder b = LootPool.m_79043_().name(p.has("name") ? p.get("name").getAsString() : i == 0 ? "main" : "pool" + i)
                    .m_165133_(number(p.get("rolls")));
            for (JsonElement c : array(p, "conditions")) b.m_79080_(builder(condition(c.getAsJsonObject())));
            for (JsonElement e : array(p, "entries")) b.m_79076_(entry(e.getAsJsonObject()));
            pools.add(b.m_79082_());
        }
        return pools;
    }

    private static LootItem.Builder entry(JsonObject e) {
        String type = type(e, "type");
        // Other entry types, such as tag or loot_table, throw here, whereas Minecraft reads them.
        if (!type.equals("item") && !type.equals("empty")) throw new IllegalArgumentException("Unsupported loot entry type " + type);
        // A minecraft:empty entry becomes an item entry for Items.f_41852_ here, whereas Minecraft
        // builds a separate empty entry type.
        LootItem.Builder b = LootItem.m_79579_(type.equals("empty") ? Items.f_41852_ : BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(e.get("name").getAsString())));
        if (e.has("weight")) b.m_79707_(e.get("weight").getAsInt());
        for (JsonElement c : array(e, "conditions")) b.m_79080_(builder(condition(c.getAsJsonObject())));
        for (JsonElement f : array(e, "functions")) {
            JsonObject fo = f.getAsJsonObject();
            if (!type(fo, "function").equals("set_count")) throw new IllegalArgumentException("Unsupported loot function " + fo.get("function"));
            LootItemFunction fn = SetItemCountFunction.m_165412_(number(fo.get("count"))).build();
            b.m_79078_(() -> fn);
        }
        return b;
    }

    /** A loot condition from its JSON ("minecraft:random_chance" with "chance"). */
    public static LootItemCondition condition(JsonObject c) {
        if (!type(c, "condition").equals("random_chance")) throw new IllegalArgumentException("Unsupported loot condition " + c.get("condition"));
        return LootItemRandomChanceCondition.m_81927_(c.get("chance").getAsFloat()).build();
    }

    private static LootItemCondition.Builder builder(LootItemCondition c) { return () -> c; }

    private static NumberProvider number(JsonElement e) {
        // A missing rolls or count defaults to 1 in this stub, whereas Minecraft requires those
        // fields.
        if (e == null) return ConstantValue.m_165692_(1);
        if (e.isJsonPrimitive()) return ConstantValue.m_165692_(e.getAsFloat());
        JsonObject o = e.getAsJsonObject();
        // Any object without value is read as min/max, so binomial numbers are not understood
        // here, unlike in Minecraft.
        return o.has("value") ? ConstantValue.m_165692_(o.get("value").getAsFloat())
                : UniformGenerator.m_165780_(o.get("min").getAsFloat(), o.get("max").getAsFloat());
    }

    private static String type(JsonObject o, String key) { return o.get(key).getAsString().replace("minecraft:", ""); }

    private static JsonArray array(JsonObject o, String key) { return o.has(key) ? o.getAsJsonArray(key) : new JsonArray(); }
}
