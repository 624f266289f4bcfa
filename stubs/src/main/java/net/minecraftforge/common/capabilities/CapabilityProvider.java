// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.CapabilityProvider: plain, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import org.jetbrains.annotations.Nullable;

/** Holds the capability providers attached to an object (Entity extends it). */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {}

    /** Posts AttachCapabilitiesEvent for this object on the FORGE bus and keeps what it gets. */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>((B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (valid) {
            for (ICapabilityProvider p : caps.values()) {
                LazyOptional<T> o = p.getCapability(cap, side);
                if (o.isPresent()) return o;
            }
        }
        return LazyOptional.empty();
    }

    public void reviveCaps() { valid = true; }

    /**
     * This only sets the flag; Forge's invalidateCaps also invalidates the attached providers and
     * runs the invalidation listeners the event collected.
     */
    public void invalidateCaps() { valid = false; }

    @SuppressWarnings("unchecked")
    protected @Nullable CompoundTag serializeCaps() {
        // With nothing attached this returns an empty tag, where Forge returns null.
        CompoundTag tag = new CompoundTag();
        caps.forEach((id, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(id.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected void deserializeCaps(CompoundTag tag) {
        caps.forEach((id, p) -> {
            Tag t = tag.get(id.toString());
            if (t != null && p instanceof INBTSerializable<?> s) ((INBTSerializable<Tag>) s).deserializeNBT(t);
        });
    }
}
