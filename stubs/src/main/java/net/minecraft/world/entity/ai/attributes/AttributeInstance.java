// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeInstance: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    /** removeModifier */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** getValue */
    public double m_22135_() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double total = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) total += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) total *= 1 + m.m_22218_();
        // No clamp to the attribute's range here, unlike Minecraft, whose getValue passes the
        // total through sanitizeValue.
        return total;
    }
}
