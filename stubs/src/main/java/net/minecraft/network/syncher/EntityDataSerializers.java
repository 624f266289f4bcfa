// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializers: plain, written from the mod's calls.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>();
}
