/*
 * Draws the water purifier's container screen from one texture: the background sheet, a burn
 * indicator while the menu reports it is lit, a progress bar, and the stored water amount as text.
 * The bar sizes arrive already scaled from the menu, so this class only maps them onto texture
 * regions.
 */
package com.zenmedex.client.screen;

import com.zenmedex.menu.WaterPurifierMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class WaterPurifierScreen extends AbstractContainerScreen<WaterPurifierMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zenmedex", "textures/gui/water_purifier.png");

    public WaterPurifierScreen(WaterPurifierMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);

        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centers the panel from the difference between f_96543_/f_96544_ and the panel size set
        // in the constructor.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        if (this.f_97732_.isLit()) {
            int burn = this.f_97732_.getScaledBurn();
            // The sprite at u=176 is cut from the bottom up, so it grows upward: burn 12 draws 13
            // rows starting at y+36, and burn 0 draws one row at y+48.
            guiGraphics.m_280218_(TEXTURE, x + 56, y + 36 + 12 - burn, 176, 12 - burn, 14, burn + 1);
        }

        int progress = this.f_97732_.getScaledProgress();
        // The width is progress + 1, so even a progress of zero shows one column of the bar.
        guiGraphics.m_280218_(TEXTURE, x + 79, y + 34, 176, 14, progress + 1, 16);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        guiGraphics.m_280056_(this.f_96547_, "Stored", 108, 18, 0x404040, false);
        // Shows stored over maximum water, read from the menu on every draw.
        guiGraphics.m_280056_(this.f_96547_, this.f_97732_.getStoredWater() + " / " + this.f_97732_.getMaxStoredWater(), 108, 30, 0x404040, false);
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }
}
