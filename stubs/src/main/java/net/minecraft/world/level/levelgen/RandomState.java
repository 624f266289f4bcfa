// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.levelgen.RandomState: plain, written from the mod's calls.
package net.minecraft.world.level.levelgen;

/** The noise state of world generation; nothing here reads it. */
public class RandomState {}
