// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.DoubleBlockHalf: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    UPPER, LOWER;

    /** getSerializedName */
    @Override
    public String m_7912_() { return this == UPPER ? "upper" : "lower"; }
}
