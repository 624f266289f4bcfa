// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Explosion: plain, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/** An explosion as Level.m_255391_ recorded it. */
public record Explosion(Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {}
