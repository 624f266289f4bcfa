// Stand-in for Forge 1.20.1 net.minecraftforge.registries.RegisterEvent: plain, written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

/** Fired by the loader on the mod bus once per registry; DeferredRegisters fill it then. */
public class RegisterEvent extends Event {
    public final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }
}
