// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.CapabilityManager: plain, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) { return (Capability<T>) get(token.getType()); }

    static Capability<?> get(String type) { return CAPS.computeIfAbsent(type, t -> new Capability<>()); }
}
