// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.Font: plain, written from the mod's calls.
package net.minecraft.client.gui;

// A fixed-width font: 6 px a character.
public class Font {
    public int width(String text) { return 6 * text.length(); }
}
