// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemNameBlockItem: plain, written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/** A block item named after itself, not its block. */
public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties p) { super(block, p); }

    @Override public String getDescriptionId() { return descriptionId("item", BuiltInRegistries.ITEM.getKey(this)); }
}
