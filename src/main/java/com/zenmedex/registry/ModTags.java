/*
 * Declares item tag keys under zenmedex. The keys only name the tags; which items belong to them
 * comes from tag data files loaded with the game data, not from this code.
 */
package com.zenmedex.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {

    public static class Items {
        public static final TagKey<Item> EMPTY_BOTTLES = ItemTags.create(
                new ResourceLocation("zenmedex", "empty_bottles"));
        
        public static final TagKey<Item> DEHYDRATING_CONSUMABLES = ItemTags.create(
                new ResourceLocation("zenmedex", "dehydrating_consumables"));
                
        public static final TagKey<Item> HYDRATING_CONSUMABLES = ItemTags.create(
                new ResourceLocation("zenmedex", "hydrating_consumables"));
    }
}
