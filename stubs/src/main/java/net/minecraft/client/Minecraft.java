// Stand-in for Minecraft 1.20.1 net.minecraft.client.Minecraft: plain, written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The client: one instance, a GUI of 427 x 240 scaled pixels; the host drives it with the plain
// methods below (join, tick, renderGui, renderLevel, renderScreen, keyPressed, keyReleased).
public class Minecraft {
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** gameMode */
    public MultiPlayerGameMode f_91072_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    public Screen f_91080_;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** renderBuffers */
    public RenderBuffers m_91269_() { return renderBuffers; }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    /** setScreen: the new screen is initialised at the GUI size */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void join(ClientLevel level, LocalPlayer player) {
        f_91073_ = level;
        f_91074_ = player;
        f_91072_ = new MultiPlayerGameMode();
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // Draws the registered GUI overlays in their order into a new recording GuiGraphics.
    public GuiGraphics renderGui() {
        GuiGraphics graphics = new GuiGraphics();
        ForgeGui gui = new ForgeGui();
        for (RegisterGuiOverlaysEvent.Entry e : RegisterGuiOverlaysEvent.order)
            if (e.overlay() != null) e.overlay().render(gui, graphics, 0f, GUI_WIDTH, GUI_HEIGHT);
        return graphics;
    }

    // One level frame: the buffers start empty, the camera is at the player's eyes.
    public void renderLevel() {
        renderBuffers.m_110104_().buffers.clear();
        Vec3 eyes = f_91074_ == null ? new Vec3(0, 0, 0) : f_91074_.m_146892_();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), new Camera(eyes)));
    }

    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }

    public boolean keyPressed(int key) { return f_91080_ != null && f_91080_.m_7933_(key, 0, 0); }

    public boolean keyReleased(int key) { return f_91080_ != null && f_91080_.m_7920_(key, 0, 0); }
}
