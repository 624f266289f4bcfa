// Stand-in for Forge 1.20.1 net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: plain, written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Fired by the loader on the mod bus after the registry and common setup events. */
public class FMLClientSetupEvent extends Event {}
