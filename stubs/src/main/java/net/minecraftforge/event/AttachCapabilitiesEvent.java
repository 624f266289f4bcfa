// Stand-in for Forge 1.20.1 net.minecraftforge.event.AttachCapabilitiesEvent: plain, written from the mod's calls.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T object) { this.object = object; }

    public T getObject() { return object; }

    public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
        if (caps.putIfAbsent(key, provider) != null) throw new IllegalStateException("Duplicate Capability Key: " + key);
    }

    /**
     * The map itself is returned and can be changed, whereas Forge returns an unmodifiable view.
     */
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }
}
