// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializer: plain, written from the mod's calls.
package net.minecraft.network.syncher;

/** Names the type of a synced value; nothing is serialised (client and server share the entity). */
public final class EntityDataSerializer<T> {
    EntityDataSerializer() {}
}
