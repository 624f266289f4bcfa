// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.border.WorldBorder: plain, written from the mod's calls.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /** Side length of the square border centred on 0,0; settable. */
    public double size = 5.9999968E7;

    /** isWithinBounds */
    public boolean m_61937_(BlockPos p) {
        double h = size / 2;
        return p.m_123341_() + 1 > -h && p.m_123341_() < h && p.m_123343_() + 1 > -h && p.m_123343_() < h;
    }
}
