// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.Heightmap: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG, MOTION_BLOCKING_NO_LEAVES;

        /** CODEC: by name, as data writes it */
        public static final Codec<Types> f_64274_ = Codec.plain(j -> valueOf(j.getAsString().toUpperCase(java.util.Locale.ROOT)));
    }
}
