// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.alchemy.Potions: plain, written from the mod's calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Registry<Potion> REGISTRY = BuiltInRegistries.get(ResourceKey.registryKey(new ResourceLocation("potion")));

    /** EMPTY (what a stack without a potion holds) */
    public static final Potion f_43598_ = register("empty");
    /** WATER */
    public static final Potion f_43599_ = register("water");

    private static Potion register(String id) {
        Potion p = new Potion();
        REGISTRY.register(new ResourceLocation("minecraft", id), p);
        return p;
    }
}
