// Stand-in for Forge 1.20.1 net.minecraftforge.registries.DeferredRegister: plain, written from the mod's calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Host: every register in creation order (the loader orders registry events by it). */
    public static final List<DeferredRegister<?>> ALL = new ArrayList<>();

    /** Host: the store it fills. */
    public final Registry<T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();
    private boolean hooked, filled;

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
        ALL.add(this);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
        return new DeferredRegister<>(reg.registry(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(BuiltInRegistries.get(key), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (filled) throw new IllegalStateException("Cannot register new entries after the registry event: " + name);
        ResourceLocation id = new ResourceLocation(modid, name);
        if (entries.stream().anyMatch(e -> e.getId().equals(id))) throw new IllegalArgumentException("Duplicate registration " + id);
        RegistryObject<I> ro = new RegistryObject<>(id, sup);
        entries.add((RegistryObject<T>) ro);
        return ro;
    }

    public void register(IEventBus bus) {
        if (hooked) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        hooked = true;
        bus.addListener(RegisterEvent.class, e -> {
            if (e.registry != registry) return;
            filled = true;
            for (RegistryObject<T> ro : entries) ro.value = registry.register(ro.getId(), ro.factory.get());
        });
    }

    public Collection<RegistryObject<T>> getEntries() { return Collections.unmodifiableList(entries); }
}
