// Stand-in for Minecraft 1.20.1 net.minecraft.world.DifficultyInstance: plain, written from the mod's calls.
package net.minecraft.world;

/** The difficulty at a place and time; plain: the level's difficulty. */
public record DifficultyInstance(Difficulty difficulty) {}
