// Stand-in for Minecraft 1.20.1 net.minecraft.core.Registry: plain, written from the mod's calls.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import standin.DataPack;

/** The one store of ids and objects of a kind, in registration order; tags come from the data pack. */
public class Registry<T> {
    private static final Set<String> PLURAL_TAG_DIRS = Set.of("item", "block", "fluid", "entity_type", "game_event");
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private ResourceLocation defaultId;

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /** Host: unknown ids answer this id's entry (ITEM answers air). */
    public Registry<T> defaulted(ResourceLocation id) { defaultId = id; return this; }

    /** Host: adds an entry after the others; a duplicate id throws. */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + key);
        ids.put(value, id);
        return value;
    }

    /** get: null for an unknown id, or the default entry of a defaulted registry */
    public T m_7745_(@Nullable ResourceLocation id) {
        T v = byId.get(id);
        return v == null && defaultId != null ? byId.get(defaultId) : v;
    }

    /** Host: the id of an entry, null if absent. */
    public @Nullable ResourceLocation getKey(T value) { return ids.get(value); }

    /** Host: the ids in registration order. */
    public Collection<ResourceLocation> keys() { return Collections.unmodifiableSet(byId.keySet()); }

    /** getHolderOrThrow */
    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        if (!byId.containsKey(k.m_135782_())) throw new IllegalStateException("Missing key in " + key + ": " + k);
        return new Holder.Reference<>(this, k.m_135782_());
    }

    /** Host: the ids in a tag, from data/<ns>/tags/<items|blocks|fluids|worldgen/structure|...>/<path>.json. */
    public Set<ResourceLocation> tagIds(TagKey<T> tag) {
        String p = key.m_135782_().getPath();
        return DataPack.tag(PLURAL_TAG_DIRS.contains(p) ? p + "s" : p, tag.location());
    }

    /** Host: whether an entry is in a tag. */
    public boolean isIn(TagKey<T> tag, T value) {
        ResourceLocation id = getKey(value);
        return id != null && tagIds(tag).contains(id);
    }

    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
