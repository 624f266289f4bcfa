// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelPart: plain, written from the mod's calls.
package net.minecraft.client.model.geom;

public class ModelPart {
    /** visible */
    public boolean f_104207_ = true;
}
