// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeSupplier: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    /** hasAttribute */
    public boolean m_22258_(Attribute a) { return values.containsKey(a); }
    /** getBaseValue (throws when absent) */
    public double m_22245_(Attribute a) {
        Double v = values.get(a);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + a.m_22087_());
        return v;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        /** add(attribute) with its default value */
        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); }
        /** add(attribute, value): replaces an earlier value */
        public Builder m_22268_(Attribute a, double value) {
            values.put(a, value);
            return this;
        }
        /** build */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
