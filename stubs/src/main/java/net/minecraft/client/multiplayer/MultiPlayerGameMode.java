// Stand-in for Minecraft 1.20.1 net.minecraft.client.multiplayer.MultiPlayerGameMode: plain, written from the mod's calls.
package net.minecraft.client.multiplayer;

// The mod only tests that a game mode exists (the client is in a world).
public class MultiPlayerGameMode {}
