// Stand-in for Forge 1.20.1 net.minecraftforge.registries.IForgeRegistry: plain, written from the mod's calls.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** A view over a net.minecraft.core.Registry store. */
public interface IForgeRegistry<V> {
    /** Host: the store this views. */
    Registry<V> registry();

    default V getValue(ResourceLocation id) { return registry().m_7745_(id); }

    /** Maps an id string to its entry. */
    default Codec<V> getCodec() {
        return json -> {
            ResourceLocation id = new ResourceLocation(json.getAsString());
            if (!registry().keys().contains(id)) throw new IllegalArgumentException("Unknown registry entry: " + id);
            return getValue(id);
        };
    }
}
