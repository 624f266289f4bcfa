// Stand-in for Minecraft 1.20.1 net.minecraft.core.registries.BuiltInRegistries: plain, written from the mod's calls.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.structure.pools.LegacySinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.material.Fluid;
import standin.DataPack;

/** The stores of every registry, built-in or filled from the data pack. */
public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> STORES = new HashMap<>();
    public static final Registry<Item> ITEM = get(Registries.ITEM).defaulted(new ResourceLocation("air"));
    /** ITEM */
    public static final Registry<Item> f_257033_ = ITEM;
    public static final Registry<Block> BLOCK = get(Registries.BLOCK);
    public static final Registry<Fluid> FLUID = get(Registries.FLUID);
    public static final Registry<EntityType<?>> ENTITY_TYPE = get(Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = get(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = get(Registries.MENU);
    public static final Registry<MobEffect> MOB_EFFECT = get(Registries.MOB_EFFECT);
    public static final Registry<Enchantment> ENCHANTMENT = get(Registries.ENCHANTMENT);
    public static final Registry<SoundEvent> SOUND_EVENT = get(Registries.SOUND_EVENT);

    static {
        // Minecraft reaches damage types and template pools through data-driven RegistryAccess
        // registries, not BuiltInRegistries; this stub loads both from the data pack when the
        // class initializes.
        DataPack.load(get(Registries.f_268580_), "damage_type", j -> new DamageType(j.get("message_id").getAsString(),
                j.has("exhaustion") ? j.get("exhaustion").getAsFloat() : 0f));
        DataPack.load(get(Registries.f_256948_), "worldgen/template_pool", j -> {
            List<Pair<StructurePoolElement, Integer>> raw = new ArrayList<>();
            // Every element is read as a legacy single element and the fallback is skipped;
            // Minecraft's codec decodes each by its element_type.
            for (JsonElement e : j.getAsJsonArray("elements")) {
                JsonObject el = e.getAsJsonObject().getAsJsonObject("element");
                raw.add(Pair.of(LegacySinglePoolElement.m_210507_(el.get("location").getAsString()).apply(StructureTemplatePool.Projection
                        .valueOf(el.get("projection").getAsString().toUpperCase(Locale.ROOT))), e.getAsJsonObject().get("weight").getAsInt()));
            }
            // The pool codec's element list decodes as an immutable list.
            return new StructureTemplatePool(List.copyOf(raw));
        });
    }

    /** Host: the store for a registry key, made empty on the first ask. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) STORES.computeIfAbsent(key, k -> new Registry<>(key));
    }
}
