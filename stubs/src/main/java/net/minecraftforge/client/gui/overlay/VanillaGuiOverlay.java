// Stand-in for Forge 1.20.1 net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: plain, written from the mod's calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    FOOD_LEVEL("food_level");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) { this.id = new ResourceLocation("minecraft", path); }

    public ResourceLocation id() { return id; }
}
