// Stand-in for Minecraft 1.20.1 net.minecraft.core.Holder: plain, written from the mod's calls.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** is(tag) */
    boolean m_203656_(TagKey<T> tag);

    /** direct: a holder of a value outside any registry, in no tag */
    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value, Set.of()); }

    /** A value outside any registry, in the tags given. */
    record Direct<T>(T value, Set<TagKey<T>> tags) implements Holder<T> {
        /** value */
        @Override public T m_203334_() { return value; }
        /** is */
        @Override public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
    }

    /** A registry entry by id: its value and tags are read from the registry when asked. */
    record Reference<T>(Registry<T> registry, ResourceLocation id) implements Holder<T> {
        /** value */
        @Override public T m_203334_() { return registry.m_7745_(id); }
        /** is */
        @Override public boolean m_203656_(TagKey<T> tag) { return registry.tagIds(tag).contains(id); }
    }
}
