// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics: plain, written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

// Nothing is drawn: fills, strings and blits are recorded in call order, each with the pose it had.
public class GuiGraphics {
    /**
     * Fill corners are kept as passed; Minecraft's fill swaps reversed corners into order before
     * drawing, so they read differently here.
     */
    public record Fill(int x1, int y1, int x2, int y2, int color, Matrix4f pose) {}
    public record Text(String text, int x, int y, int color, boolean shadow, Matrix4f pose) {}
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, Matrix4f pose) {}

    public final List<Record> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    private Matrix4f at() { return new Matrix4f(pose.m_85850_().matrix); }

    /** pose */
    public PoseStack m_280168_() { return pose; }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add(new Fill(x1, y1, x2, y2, color, at())); }

    /** drawString */
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Text(text, x, y, color, shadow, at()));
    }

    /** drawString(Component) */
    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.width(text) / 2, y, color, true);
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Blit(texture, x, y, u, v, width, height, at()));
    }
}
