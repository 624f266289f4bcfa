/*
 * Draws a bottom-left radiation bar with a white frame, a dark background, a fill in proportion to
 * radiation out of 1000 whose color steps by level, and a label above it. It is skipped for
 * creative or spectator players and when the radiation display is disabled.
 */
package com.zenmedex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RadiationHudOverlay {

    public static final IGuiOverlay HUD_RADIATION = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        if (player == null || mc.f_91066_.f_92062_) return;
        if (player.m_7500_() || player.m_5833_()) return;

        if (!ClientRadiationData.isEnabled()) return;

        int rads = ClientRadiationData.getRadiation();

        // Position (bottom-left)
        int x = 10;
        int y = screenHeight - 30;

        int width = 120;
        int height = 10;

        int bgColor = 0xAA000000;      // dark background
        int borderColor = 0xFFFFFFFF;  // white border
        int fillColor = getBarColor(rads);

        // Background + border
        guiGraphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, borderColor);
        guiGraphics.m_280509_(x, y, x + width, y + height, bgColor);

        // Fill (0..1000 rads)
        int filled = (int) (width * Math.min(1.0f, rads / 1000.0f));
        guiGraphics.m_280509_(x, y, x + filled, y + height, fillColor);

        // Text: “RADS: 230/1000”
        Font font = mc.f_91062_;
        String text = "RADS: " + rads + "/1000";
        // Drawn 10 pixels above the bar, with a text shadow.
        guiGraphics.m_280056_(font, text, x, y - 10, 0xFFFFFF, true);
    };

    /**
     * Thresholds are checked from the highest down, so 600 is orange and 750 or more is red.
     */
    private static int getBarColor(int rads) {
        if (rads >= 750) return 0xFFAA0000; // red
        if (rads >= 500) return 0xFFFF8800; // orange
        if (rads >= 250) return 0xFFFFFF00; // yellow
        return 0xFF00CC00;                  // green
    }
}
