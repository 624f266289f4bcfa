// Stand-in for Minecraft 1.20.1 net.minecraft.util.Mth: plain, written from the mod's calls.
package net.minecraft.util;

/**
 * sin and cos here are exact Math calls, while Minecraft's Mth reads them from a lookup table, so
 * its values differ slightly.
 */
public final class Mth {
    /** sin */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    /** cos */
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    /** floor */
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    /** clamp(int) */
    public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    /** clamp(float) */
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    /** clamp(double) */
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float degrees) {
        float w = degrees % 360f;
        return w >= 180f ? w - 360f : w < -180f ? w + 360f : w;
    }

    /** randomBetweenInclusive */
    public static int m_216271_(RandomSource random, int min, int max) { return min + random.m_188503_(max - min + 1); }
}
