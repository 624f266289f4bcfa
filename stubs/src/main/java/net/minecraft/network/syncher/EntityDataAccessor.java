// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataAccessor: plain, written from the mod's calls.
package net.minecraft.network.syncher;

/** The key of one synced value of an entity class. */
public final class EntityDataAccessor<T> {
    EntityDataAccessor() {}
}
