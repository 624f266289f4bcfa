// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.Attribute: plain, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    /** getDefaultValue */
    public double m_22082_() { return defaultValue; }
    /** getDescriptionId */
    public String m_22087_() { return descriptionId; }
}
