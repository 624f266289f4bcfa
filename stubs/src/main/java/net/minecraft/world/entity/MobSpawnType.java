// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.MobSpawnType: plain, written from the mod's calls.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, STRUCTURE, SPAWNER, MOB_SUMMONED, EVENT, SPAWN_EGG, COMMAND, PATROL }
