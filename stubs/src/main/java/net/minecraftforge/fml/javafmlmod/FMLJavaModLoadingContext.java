// Stand-in for Forge 1.20.1 net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: plain, written from the mod's calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    /**
     * All mods share this bus, unlike Forge's per-mod buses.
     */
    private final IEventBus modBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return modBus; }
}
