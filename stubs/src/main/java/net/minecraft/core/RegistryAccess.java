// Stand-in for Minecraft 1.20.1 net.minecraft.core.RegistryAccess: plain, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** Host: answers every registry from the BuiltInRegistries stores. */
    RegistryAccess ALL = new RegistryAccess() {};

    /** registryOrThrow */
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) { return BuiltInRegistries.get(key); }
}
