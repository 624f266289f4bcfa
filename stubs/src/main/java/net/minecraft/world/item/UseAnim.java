// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.UseAnim: plain, written from the mod's calls.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BOW }
