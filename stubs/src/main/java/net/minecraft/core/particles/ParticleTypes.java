// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes: plain, written from the mod's calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** END_ROD */
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
    /** GLOW */
    public static final SimpleParticleType f_175827_ = new SimpleParticleType("glow");
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
}
