/*
 * Draws the soda machine's container screen entirely from solid fills, with no texture. It paints
 * a beige panel with a 2-pixel dark border, a darker column holding five slot frames, and below
 * them a 27-slot grid and a 9-slot row. m_88315_ paints m_280273_ first, then super, then
 * m_280072_, so each later layer sits on top.
 */
package com.zenmedex.client.screen;

import com.zenmedex.menu.SodaMachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class SodaMachineScreen extends AbstractContainerScreen<SodaMachineMenu> {

    public SodaMachineScreen(SodaMachineMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These are used below as the panel width and height; the bottom row ends at 214, inside
        // the 222 height.
        this.f_97726_ = 176;
        this.f_97727_ = 222;
        this.f_97731_ = 128;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFFBEB7A7);

        guiGraphics.m_280509_(x, y, x + this.f_97726_, y + 2, 0xFF222222);
        guiGraphics.m_280509_(x, y + this.f_97727_ - 2, x + this.f_97726_, y + this.f_97727_, 0xFF222222);
        guiGraphics.m_280509_(x, y, x + 2, y + this.f_97727_, 0xFF222222);
        guiGraphics.m_280509_(x + this.f_97726_ - 2, y, x + this.f_97726_, y + this.f_97727_, 0xFF222222);

        guiGraphics.m_280509_(x + 74, y + 14, x + 102, y + 112, 0xFF7A7163);

        // Five slots stacked 18 apart span y 18 to 108, inside the column, which ends at 112.
        for (int i = 0; i < 5; i++) {
            drawSlot(guiGraphics, x + 79, y + 18 + i * 18);
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(guiGraphics, x + 8 + col * 18, y + 138 + row * 18);
            }
        }

        // This row starts at 196, 4 pixels below where the grid ends at 192.
        for (int col = 0; col < 9; col++) {
            drawSlot(guiGraphics, x + 8 + col * 18, y + 196);
        }
    }

    /**
     * Light top and left edges with dark bottom and right edges give each 18-pixel slot a bevel.
     */
    private void drawSlot(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.m_280509_(x, y, x + 18, y + 18, 0xFF8B8172);
        guiGraphics.m_280509_(x, y, x + 18, y + 1, 0xFFE6DCC7);
        guiGraphics.m_280509_(x, y, x + 1, y + 18, 0xFFE6DCC7);
        guiGraphics.m_280509_(x + 17, y, x + 18, y + 18, 0xFF2F2A24);
        guiGraphics.m_280509_(x, y + 17, x + 18, y + 18, 0xFF2F2A24);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
