// Stand-in for Forge 1.20.1 net.minecraftforge.event.server.ServerAboutToStartEvent: plain, written from the mod's calls.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerAboutToStartEvent extends Event {}
