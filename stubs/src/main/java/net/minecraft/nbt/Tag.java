// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.Tag: plain, written from the mod's calls.
package net.minecraft.nbt;

import java.io.Serializable;

/** A stored NBT value: CompoundTag, ListTag or LongTag. */
public interface Tag extends Serializable {}
