// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.alchemy.Potion: plain, written from the mod's calls.
package net.minecraft.world.item.alchemy;

/** A potion kind (the stand-in's carry no effects). */
public class Potion {}
