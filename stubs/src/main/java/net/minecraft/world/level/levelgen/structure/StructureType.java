// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.StructureType: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

/** A structure type is the codec that reads its structures from data. */
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
