// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.StateDefinition: plain, written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

// Every combination of the property values is built once, so states compare with ==.
// A state is its index in the mixed-radix numbering of the value indices.
public class StateDefinition<O, S> {
    private final O owner;
    private final Property<?>[] props;
    private final int[] stride;
    private final List<S> states;

    private StateDefinition(O owner, Property<?>[] props, Factory<O, S> factory) {
        this.owner = owner;
        this.props = props;
        stride = new int[props.length];
        int n = 1;
        for (int i = props.length - 1; i >= 0; i--) {
            stride[i] = n;
            n *= props[i].getPossibleValues().size();
        }
        List<S> all = new ArrayList<>(n);
        for (int i = 0; i < n; i++) all.add(factory.create(owner, this, i));
        states = List.copyOf(all);
    }

    /** any */
    public S m_61090_() { return states.get(0); }

    public List<Property<?>> getProperties() { return List.of(props); }

    /** getProperty(name) */
    public Property<?> m_61081_(String name) {
        for (Property<?> p : props) if (p.getName().equals(name)) return p;
        return null;
    }

    int indexOf(Property<?> p) {
        for (int i = 0; i < props.length; i++) if (props[i] == p) return i;
        return -1;
    }

    <T extends Comparable<T>> T value(int state, Property<T> p) {
        int i = indexOf(p);
        if (i < 0) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        List<T> vs = p.getPossibleValues();
        return vs.get(state / stride[i] % vs.size());
    }

    S with(int state, Property<?> p, Object value) {
        int i = indexOf(p);
        if (i < 0) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
        List<?> vs = p.getPossibleValues();
        int v = vs.indexOf(value);
        if (v < 0) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner + ", it is not an allowed value");
        return states.get(state + (v - state / stride[i] % vs.size()) * stride[i]);
    }

    public interface Factory<O, S> {
        S create(O owner, StateDefinition<O, S> definition, int index);
    }

    public static class Builder<O, S> {
        private final O owner;
        /**
         * Keeps properties in insertion order, so getProperties and toString list them as added;
         * the public StateDefinition orders them by name.
         */
        private final Map<String, Property<?>> props = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... add) {
            // Only duplicate names are rejected here; the public builder also checks the name's
            // characters and refuses a property with fewer than two values.
            for (Property<?> p : add)
                if (props.putIfAbsent(p.getName(), p) != null) throw new IllegalArgumentException("Duplicate property " + p);
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, props.values().toArray(new Property<?>[0]), factory);
        }
    }
}
