// Stand-in for Minecraft 1.20.1 net.minecraft.tags.ItemTags: plain, written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    /** Forge: an item tag key. */
    public static TagKey<Item> create(ResourceLocation location) { return TagKey.m_203882_(Registries.ITEM, location); }
}
