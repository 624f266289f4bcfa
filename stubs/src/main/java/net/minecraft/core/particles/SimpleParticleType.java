// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.SimpleParticleType: plain, written from the mod's calls.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {}
