// Stand-in for Minecraft 1.20.1 net.minecraft.core.particles.ParticleOptions: plain, written from the mod's calls.
package net.minecraft.core.particles;

/** What a particle call shows; recorded, never drawn. */
public interface ParticleOptions {}
