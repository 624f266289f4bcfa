// Stand-in for Forge 1.20.1 net.minecraftforge.client.gui.overlay.ForgeGui: plain, written from the mod's calls.
package net.minecraftforge.client.gui.overlay;

// Handed to each overlay; the mod's overlays use nothing of it.
public class ForgeGui {}
