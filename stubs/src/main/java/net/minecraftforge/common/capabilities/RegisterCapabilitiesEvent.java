// Stand-in for Forge 1.20.1 net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: plain, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public void register(Class<?> type) {}
}
