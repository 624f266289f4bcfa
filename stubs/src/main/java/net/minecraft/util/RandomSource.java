// Stand-in for Minecraft 1.20.1 net.minecraft.util.RandomSource: plain, written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/** Random numbers over java.util.Random; a test may seed it or override a method. */
public class RandomSource {
    private final Random random = new Random();

    /** create */
    public static RandomSource m_216327_() { return new RandomSource(); }

    /** Host: restarts the sequence from a seed. */
    public void setSeed(long seed) { random.setSeed(seed); }

    /** nextInt(bound) */
    public int m_188503_(int bound) { return random.nextInt(bound); }
    /** nextLong */
    public long m_188505_() { return random.nextLong(); }
    /** nextBoolean */
    public boolean m_188499_() { return random.nextBoolean(); }
    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }
    /** nextDouble */
    public double m_188500_() { return random.nextDouble(); }
    /** nextGaussian */
    public double m_188583_() { return random.nextGaussian(); }
}
