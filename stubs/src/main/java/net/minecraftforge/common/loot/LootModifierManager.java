// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootModifierManager: plain, written from the mod's calls.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

/** Host: the global loot modifiers from data, applied after each loot roll. */
public class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;
    /** The id of the table being rolled (read by forge:loot_table_id). */
    static ResourceLocation table;

    /** Host: LootTable's roll calls this with its rolled loot and uses the result. */
    public static ObjectArrayList<ItemStack> apply(ResourceLocation tableId, ObjectArrayList<ItemStack> loot, LootContext context) {
        // The table id goes in a static field read by LootTableIdCondition, whereas Forge reads it
        // from the LootContext's queried table id.
        table = tableId;
        for (IGlobalLootModifier m : modifiers()) loot = m.apply(loot, context);
        return loot;
    }

    /** Host: the entries of data/forge/loot_modifiers/global_loot_modifiers.json, decoded by their "type" serializer codec. */
    public static List<IGlobalLootModifier> modifiers() {
        // The list is loaded once from classpath resources and kept for the run, whereas Forge
        // rebuilds it from the data packs on every resource reload.
        if (modifiers != null) return modifiers;
        List<IGlobalLootModifier> list = new ArrayList<>();
        Registry<Codec<? extends IGlobalLootModifier>> serializers = BuiltInRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        try {
            for (URL url : Collections.list(LootModifierManager.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject index = read(url.openStream()).getAsJsonObject();
                if (index.has("replace") && index.get("replace").getAsBoolean()) list.clear();
                for (JsonElement entry : index.getAsJsonArray("entries")) {
                    String id = entry.getAsString();
                    int c = id.indexOf(':');
                    InputStream in = LootModifierManager.class.getClassLoader().getResourceAsStream(
                            "data/" + (c < 0 ? "minecraft" : id.substring(0, c)) + "/loot_modifiers/" + id.substring(c + 1) + ".json");
                    if (in == null) throw new IllegalStateException("Missing global loot modifier " + id);
                    JsonObject json = read(in).getAsJsonObject();
                    Codec<? extends IGlobalLootModifier> codec = serializers.m_7745_(new ResourceLocation(json.get("type").getAsString()));
                    if (codec == null) throw new IllegalStateException("Unknown loot modifier type in " + id);
                    list.add(codec.decodeJson(json));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return modifiers = list;
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }
}
