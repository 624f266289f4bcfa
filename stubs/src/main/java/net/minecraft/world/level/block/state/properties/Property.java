// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.Property: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }

    public List<T> getPossibleValues() { return values; }

    public String getName(T value) { return value.toString(); }

    /** getValue(name) */
    public Optional<T> m_6215_(String name) {
        return values.stream().filter(v -> getName(v).equals(name)).findFirst();
    }

    /**
     * Gives only the bare name here, whereas Minecraft's Property.toString also lists the value
     * class and values.
     */
    @Override
    public String toString() { return name; }
}
