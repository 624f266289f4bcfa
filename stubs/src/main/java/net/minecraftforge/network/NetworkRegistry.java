// Stand-in for Forge 1.20.1 net.minecraftforge.network.NetworkRegistry: plain, written from the mod's calls.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // The version and accept predicates are ignored here.
        return new SimpleChannel(name);
    }
}
