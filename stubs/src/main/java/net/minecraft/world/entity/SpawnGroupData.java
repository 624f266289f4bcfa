// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.SpawnGroupData: plain, written from the mod's calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {}
