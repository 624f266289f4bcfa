// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.RenderType: plain, written from the mod's calls.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    public final String name;

    public RenderType(String name) { this.name = name; }

    /** lines */
    public static RenderType m_110504_() { return LINES; }

    @Override
    public String toString() { return name; }
}
