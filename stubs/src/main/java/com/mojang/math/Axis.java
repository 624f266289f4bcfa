// Stand-in for Minecraft 1.20.1 com.mojang.math.Axis: plain, written from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** YP */
    Axis f_252436_ = r -> new Quaternionf().rotationY(r);
    /** ZP */
    Axis f_252403_ = r -> new Quaternionf().rotationZ(r);

    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
