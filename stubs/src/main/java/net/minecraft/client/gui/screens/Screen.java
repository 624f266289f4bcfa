// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.Screen: plain, written from the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    /** title */
    protected final Component f_96539_;
    /** minecraft */
    protected Minecraft f_96541_;
    /** font */
    protected Font f_96547_;
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
    }

    /** tick */
    public void m_86600_() {}

    /** keyPressed: Escape closes the screen */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key != GLFW.GLFW_KEY_ESCAPE) return false;
        m_7379_();
        return true;
    }

    /** keyReleased */
    public boolean m_7920_(int key, int scanCode, int modifiers) { return false; }

    /** onClose */
    public void m_7379_() { f_96541_.m_91152_(null); }

    /** isPauseScreen */
    public boolean m_7043_() { return true; }

    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** renderBackground: a dark wash over the whole screen */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
}
