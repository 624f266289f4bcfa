// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.ChestType: plain, written from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;
import net.minecraft.util.StringRepresentable;

public enum ChestType implements StringRepresentable {
    SINGLE, LEFT, RIGHT;

    /** getSerializedName */
    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
}
