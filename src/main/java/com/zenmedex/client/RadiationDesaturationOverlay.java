/*
 * Covers the whole screen with a translucent gray rectangle whose opacity follows the radiation
 * strength; it draws nothing for creative or spectator players or when any early check fails.
 */
package com.zenmedex.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RadiationDesaturationOverlay {

    public static final IGuiOverlay HUD_RADIATION_DESATURATION = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91072_ == null) return;
        if (mc.f_91074_.m_7500_() || mc.f_91074_.m_5833_()) return; // creative/spectator immune

        int rad = ClientRadiationData.getRadiation();
        float strength = ClientRadiationEffects.getDesaturationStrength(rad);
        if (strength <= 0f) return;

        // Simple “desaturate” overlay: gray wash with alpha increasing
        int alpha = (int)(strength * 140); // 0..84
        int gray = 0x808080;
        // Packs the alpha into the top byte of an ARGB color over mid gray.
        int color = (alpha << 24) | gray;

        guiGraphics.m_280509_(0, 0, screenWidth, screenHeight, color);
    };
}
