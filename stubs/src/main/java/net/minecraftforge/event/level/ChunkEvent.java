// Stand-in for Forge 1.20.1 net.minecraftforge.event.level.ChunkEvent: plain, written from the mod's calls.
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

public class ChunkEvent extends Event {
    public static class Load extends ChunkEvent {}
}
