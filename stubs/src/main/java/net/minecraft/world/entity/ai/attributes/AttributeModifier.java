// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeModifier: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    /** getId */
    public UUID m_22209_() { return id; }
    /** getAmount */
    public double m_22218_() { return amount; }
    /** getOperation */
    public Operation m_22217_() { return operation; }

    /** ADDITION adds; MULTIPLY_BASE adds amount x (base + additions); MULTIPLY_TOTAL multiplies by (1 + amount). */
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
