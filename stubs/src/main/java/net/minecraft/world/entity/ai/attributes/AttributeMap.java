// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeMap: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /** getInstance: null when the entity's supplier lacks the attribute */
    @Nullable public AttributeInstance m_22146_(Attribute a) {
        if (!supplier.m_22258_(a)) return null;
        return instances.computeIfAbsent(a, k -> new AttributeInstance(supplier.m_22245_(k)));
    }

    /** getValue */
    public double m_22181_(Attribute a) {
        AttributeInstance i = m_22146_(a);
        return i == null ? supplier.m_22245_(a) : i.m_22135_();
    }
}
