// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.Recipe: plain, written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;

/** A recipe known by its id (the stand-in crafts nothing). */
public interface Recipe<C extends Container> {
    /** getId */
    ResourceLocation m_6423_();
}
