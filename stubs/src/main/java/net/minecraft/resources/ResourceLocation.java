// Stand-in for Minecraft 1.20.1 net.minecraft.resources.ResourceLocation: plain, written from the mod's calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

/** A namespaced id "namespace:path"; the namespace defaults to minecraft. */
public class ResourceLocation {
    /** CODEC */
    public static final Codec<ResourceLocation> f_135803_ = Codec.plain(j -> new ResourceLocation(j.getAsString()));
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        // A bad character throws IllegalArgumentException here, unlike Minecraft, which throws
        // ResourceLocationException, so code catching only that type would not catch this.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_.\\-/]+"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) { this(split(id)); }

    private ResourceLocation(String[] parts) { this(parts[0], parts[1]); }

    private static String[] split(String id) {
        int i = id.indexOf(':');
        return new String[] { i > 0 ? id.substring(0, i) : "minecraft", id.substring(i + 1) };
    }

    /** tryParse: null when the id is not valid */
    public static @Nullable ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** getNamespace */
    public String m_135827_() { return namespace; }

    /** Host: the path. */
    public String getPath() { return path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
