// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageType: plain, written from the mod's calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {}
