// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.DustParticleOptions: plain, written from the mod's calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {}
