// Stand-in for Minecraft 1.20.1 net.minecraft.ChatFormatting: plain, written from the mod's calls.
package net.minecraft;

public enum ChatFormatting { AQUA, BLUE, DARK_GRAY, DARK_GREEN, DARK_RED, GRAY, GREEN, RED, YELLOW }
