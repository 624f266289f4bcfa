// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.IntegerProperty: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    /** create(name, min, max) */
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
