/*
 * Draws ten flat droplet boxes to the right of the screen center, each worth two thirst points,
 * and fills each one fully or by half from the client thirst value.
 */
package com.zenmedex.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ThirstHudOverlay {

    public static final IGuiOverlay HUD_THIRST = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91072_ == null) return;
        if (mc.f_91074_.m_7500_() || mc.f_91074_.m_5833_()) return; // creative/spectator immune

        if (!ClientThirstData.isEnabled()) return;

        int thirst = ClientThirstData.getThirst(); // 0..20 (10 icons)
        int xStart = screenWidth / 2 + 10;
        int y = screenHeight - 49;

        // Simple droplet icons: draw small rectangles (no textures)
        for (int i = 0; i < 10; i++) {
            // Points left for icon i. For example, thirst 7 gives 7, 5 and 3 for the first three
            // icons (full), 1 for the fourth (half) and negative values for the rest (empty).
            int icon = thirst - (i * 2);

            int x = xStart + (i * 8);

            // Border
            guiGraphics.m_280509_(x, y, x + 7, y + 7, 0xFF1B1B1B);

            // Empty background
            guiGraphics.m_280509_(x + 1, y + 1, x + 6, y + 6, 0xFF3A3A3A);

            // Fill if 2 = full drop, 1 = half
            if (icon >= 2) {
                guiGraphics.m_280509_(x + 1, y + 1, x + 6, y + 6, 0xFF4AA3FF);
            } else if (icon == 1) {
                // A half drop fills only the lower three pixel rows of the inner box.
                guiGraphics.m_280509_(x + 1, y + 3, x + 6, y + 6, 0xFF4AA3FF);
            }
        }
    };
}
